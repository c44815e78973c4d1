package com.selnotro.atwork.api.sdk.app.requestJson

import com.google.gson.annotations.SerializedName

/**
 * 服务号日志接口
 */
class ServiceLog(@SerializedName("anonymous") var anonymous: Boolean = false,
                 @SerializedName("userId") var userId: String = "",
                 @SerializedName("username") var username: String = "",
                 @SerializedName("name") var name: String = "",
                 @SerializedName("code") var code: String = "",
                 @SerializedName("path") var path: String = "",

                 @SerializedName("pathName") var pathName: String = "")
