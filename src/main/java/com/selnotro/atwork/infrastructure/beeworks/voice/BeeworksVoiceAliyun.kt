/*
 * Gson-mapped set of three strings read from "keyId", "keySecret" and "appKey", each defaulting to
 * an empty string.
 */
package com.selnotro.atwork.infrastructure.beeworks.voice

import com.google.gson.annotations.SerializedName

class BeeworksVoiceAliyun(
    @SerializedName("keyId")
    val keyId: String = "",
    @SerializedName("keySecret")
    val keySecret: String = "",
    @SerializedName("appKey")
    val appKey: String = ""
)
