/*
 * Holds the recognized sentences, which decodeAudio concatenates in list order.
 */
package com.velbevan.voice.aliyun.nui

import com.google.gson.annotations.SerializedName

class FlashResult(
    @SerializedName("sentences")
    val sentences: ArrayList<Sentence> = arrayListOf()
)
