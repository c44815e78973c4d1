/*
 * Parses a chat-completion style reply; the translated text sits in each choice's message.
 */
package com.selnotro.atwork.api.sdk.users.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

/**
 * choices defaults to empty when absent, so check its size before taking the first.
 */
data class WebTranslateResp(

    @SerializedName("choices")
    val choices: List<Choice> = ArrayList(),
    @SerializedName("created")
    val created: Int = 0,
    @SerializedName("id")
    val id: String = "",

    @SerializedName("model")
    val model: String = "",

    ) : BasicResponseJSON()
