/*
 * One recognized sentence, whose text defaults to empty when the JSON omits it.
 */
package com.velbevan.voice.aliyun.nui

import com.google.gson.annotations.SerializedName

class Sentence(
    @SerializedName("text")
    val text: String = ""
)
