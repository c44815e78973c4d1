package com.selnotro.atwork.api.sdk.discussion.requestJson

import com.google.gson.annotations.SerializedName

/**
 * 为用户添加标签
 */
data class MapDiscussionTagRequest(

        @SerializedName("ops")
        val ops: String = "tag",

        @SerializedName("members")
        val mapDiscussionTagItems: List<MapDiscussionTagItem>
)
