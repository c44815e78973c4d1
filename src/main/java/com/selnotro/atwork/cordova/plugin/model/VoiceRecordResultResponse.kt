package com.selnotro.atwork.cordova.plugin.model

import com.google.gson.annotations.SerializedName

/**
 * RecordSound 成功返回值与格式
 * message      成功返回格式 Json 字符串
 */
class VoiceRecordResultResponse(
        @SerializedName("message")
        var message: String = ""
)
