package com.selnotro.atwork.api.sdk.discussion.requestJson

import com.google.gson.annotations.SerializedName

// 处理加入群组的请求参数类
class HandleJoinDiscussionReq(
        @SerializedName("members")
        val members: ArrayList<String> = arrayListOf(),

        @SerializedName("reason")
        val reason: String = "",

        @SerializedName("force")
        var force: Boolean = false
)
