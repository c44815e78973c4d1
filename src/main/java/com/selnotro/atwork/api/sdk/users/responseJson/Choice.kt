/*
 * One entry of a chat-style completion reply, pairing its message with its index and stop reason.
 */
package com.selnotro.atwork.api.sdk.users.responseJson

import com.google.gson.annotations.SerializedName

data class Choice(
    @SerializedName("finish_reason")
    val finishReason: String = "",
    @SerializedName("index")
    val index: Int = 0,
    @SerializedName("message")
    val message: AiMessage = AiMessage()
)
