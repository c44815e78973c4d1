package com.selnotro.atwork.api.sdk.app.requestJson

import com.google.gson.annotations.SerializedName

/**
 * 服务号顶部Tab栏请求
 */
class ServiceTopTabReq(@SerializedName("app_id") var appId: String = "",
                       @SerializedName("org_id") var orgId: String = "",
                       @SerializedName("platforms") var platform: String = "Android",
                       @SerializedName("lang_type") var langType: String = "",
                       @SerializedName("video_refresh_time") var videoRefreshTime: Long = -1,
                       @SerializedName("topic_refresh_time") var topicRefreshTime: Long = -1)
