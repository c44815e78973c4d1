/*
 * Describes a user's work status, read from JSON by Gson and passed between Android components as
 * a Parcelable. It adds user-specific fields such as agents, reply mode and timestamps to the
 * shared status fields that WorkStatusData holds.
 */
package com.selnotro.atwork.infrastructure.model.workStatus.data

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserWorkStatusData(
    private val _statusId: WorkStatusIdData,
    private val _icon: String,
    private val _title: String,
    private val _enTitle: String?,
    private val _twTitle: String?,
    private val _reply: String?,
    private val _enReply: String?,
    private val _twReply: String?,
    private val _statusReplay: WorkStatusReplyData?,
    private val _suggestion: Boolean,
    private val _sortOrder: Int,
    @SerializedName("_disabled") private val _disabled: Boolean,
    @SerializedName("source") val sourceStatusId: WorkStatusIdData?,
    @SerializedName("user") val userId: WorkStatusUserIdData,
    @SerializedName("status_replies") val statusReplies: List<WorkStatusReplyData>?,
    @SerializedName("system_status_reply") val systemStatusReplay: WorkStatusReplyData?,
    @SerializedName("reply_mode") val replyMode: String,
    @SerializedName("agents") val agents: List<WorkStatusAgentData>,
    @SerializedName("agent_desc") val agentDesc: String?,
    @SerializedName("create_time") val createTime: Long,
    @SerializedName("status_time") val statusTime: Long,
    @SerializedName("system") val system: Boolean,
) : WorkStatusData(_statusId, _icon, _title, _enTitle, _twTitle, _reply, _enReply, _twReply, _statusReplay, _suggestion, _disabled)
