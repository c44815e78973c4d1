/*
 * Holds the text content of one message in an AI reply.
 */
package com.selnotro.atwork.api.sdk.users.responseJson

import com.google.gson.annotations.SerializedName

class AiMessage(
    @SerializedName("content")
    val content: String = ""
)
