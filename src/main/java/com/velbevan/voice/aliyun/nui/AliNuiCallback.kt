/*
 * Gson model of a recognizer callback message, split into header and payload, each defaulting to
 * an empty instance.
 */
package com.velbevan.voice.aliyun.nui

import com.google.gson.annotations.SerializedName

data class AliNuiCallback(
    @SerializedName("header")
    val callbackHeader: CallbackHeader = CallbackHeader(),
    @SerializedName("payload")
    val callbackPayload: CallbackPayload = CallbackPayload()
)
