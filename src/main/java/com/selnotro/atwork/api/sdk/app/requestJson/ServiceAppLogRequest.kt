package com.selnotro.atwork.api.sdk.app.requestJson

import com.google.gson.annotations.SerializedName

/**
4	anonymous	是否匿名用户   boolean类型
5	userId	用户id
6	username	用户名称
7	name	模块名称
8	code	模块标识
9	path	路径
10	pathName	路径名称
 */
class ServiceAppLogRequest(@SerializedName("anonymous") var anonymous: Boolean = false,
                           @SerializedName("userId") var userId: String = "",
                           @SerializedName("username") var username: String = "",
                           @SerializedName("name") var name: String = "",
                           @SerializedName("code") var code: String = "",
                           @SerializedName("path") var path: String = "",
                           @SerializedName("pathName") var pathName: String = "")
