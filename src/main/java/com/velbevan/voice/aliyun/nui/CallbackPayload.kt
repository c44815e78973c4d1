/*
 * Gson model of a callback payload. The duration defaults to zero and the result text to empty.
 */
package com.velbevan.voice.aliyun.nui

import com.google.gson.annotations.SerializedName

data class CallbackPayload(
    @SerializedName("duration")
    val duration: Int = 0,
    @SerializedName("result")
    val result: String = ""
)
