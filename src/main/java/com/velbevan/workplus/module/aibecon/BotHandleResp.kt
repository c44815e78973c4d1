/*
 * The reply of a bot completions call: the choices the model gave, the first one being the answer.
 */
package com.velbevan.workplus.module.aibecon

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class BotHandleResp : BasicResponseJSON() {

    @SerializedName("choices")
    var choices: List<BotChoice> = emptyList()
}

class BotChoice(
    @SerializedName("message")
    var choice: BotMessage = BotMessage()
)
