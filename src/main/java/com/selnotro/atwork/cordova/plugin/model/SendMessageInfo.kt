package com.selnotro.atwork.cordova.plugin.model

import com.google.gson.annotations.SerializedName

/**
 * WorkPlus 发送消息接口与格式
 * body_type: 发送消息类型
 * text:      发送消息内容
 * base64_image：发送 图片 Base64格式
 * anno_image: 发送 图片 URL
 * video_data: 发送 视频 Json 格式
 * file_path: 发送 文件路径
 */
class SendMessageInfo(
        @SerializedName("body_type")
        val bodyType: String = "",

        @SerializedName("text")
        val text: String = "",

        @SerializedName("base64_image")
        val base: String = "",

        @SerializedName("anno_image")
        val annoImage: ArrayList<String> = ArrayList(),

        @SerializedName("video_data")
        val videoData: String = "",

        @SerializedName("file_path")
        val filePath: String = ""
)
