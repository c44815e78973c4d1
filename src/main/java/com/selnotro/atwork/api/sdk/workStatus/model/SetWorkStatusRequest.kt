/*
 * Holds the body sent when setting a work status, written by Gson under snake_case keys such as
 * status_id and reply_mode.
 */
package com.selnotro.atwork.api.sdk.workStatus.model

import com.google.gson.annotations.SerializedName

/**
 * Only identifying and reply fields are nullable and default to null, so a caller can set just
 * what it needs; the others default to an empty icon and title, reply mode "none", suggestion on
 * and not disabled.
 */
data class SetWorkStatusRequest(
    @SerializedName("status_id") val statusId: String? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("icon") val icon: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("status_reply") val statusReplay: SetWorkStatusReplyData? = null,
    @SerializedName("status_replies") val statusReplies: List<SetWorkStatusReplyData>? = null,
    @SerializedName("reply_mode") val replyMode: String = "none",
    @SerializedName("system_status_reply") val systemStatusReply: SetWorkStatusReplyData? = null,
    @SerializedName("suggestion") val suggestion: Boolean = true,
    @SerializedName("disabled") val disabled: Boolean = false,
    @SerializedName("unselect") val unselect: Boolean = false
)
