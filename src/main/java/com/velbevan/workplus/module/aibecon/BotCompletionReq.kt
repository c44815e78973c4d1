/*
 * The body of a bot completions call: the assistant's model, the system message holding the
 * assistant's prompt and the user message holding what the bot works on.
 */
package com.velbevan.workplus.module.aibecon

import com.google.gson.annotations.SerializedName

class BotCompletionReq {

    @SerializedName("model_id")
    var modelId: String = ""

    @SerializedName("system")
    var system: BotMessage = BotMessage("system")

    @SerializedName("user")
    var user: BotMessage = BotMessage("user")
}

/** One message of a completion, in or out. */
class BotMessage(
    @SerializedName("role")
    var role: String = "",

    @SerializedName("content")
    var content: String = ""
)
