/*
 * Enabled flags and unread counts for the topic and video tabs; topic_* keys fill the column*
 * properties, which default to false or zero.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import com.google.gson.annotations.SerializedName

class ServiceTopTabInfo(
    @SerializedName("topic_enabled") val columnEnabled: Boolean = false,
    @SerializedName("topic_unread_count") val columnUnreadCount: Int = 0,
    @SerializedName("video_enabled") val videoEnabled: Boolean = false,
    @SerializedName("video_unread_count") val videoUnreadCount: Int = 0
)
