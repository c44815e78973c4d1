/*
 * Turns the Gson data objects into the SystemWorkStatus and UserWorkStatus domain objects by
 * passing their fields by position. Reply text goes through the statusReplay getter, so both the
 * nested and the flat reply formats are supported. The extension functions at the end just call
 * these converters.
 */
package com.selnotro.atwork.infrastructure.model.workStatus.data

import com.selnotro.atwork.infrastructure.model.user.UserHandleBasic
import com.selnotro.atwork.infrastructure.model.workStatus.SystemWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.UserWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.data.serialization.toUserHandleInfo
import com.selnotro.atwork.infrastructure.model.workStatus.data.serialization.toWorkStatusReply

/**
 * 系统状态信息的反序列化
 */
fun deserializeSystemWorkStatus(workStatusData: SystemWorkStatusData): SystemWorkStatus {
    // Arguments are positional, so their order must match the SystemWorkStatus constructor.
    // statusId is split into its id and its domainId.
    return SystemWorkStatus(
        workStatusData.statusId.id, workStatusData.statusId.domainId,
        workStatusData.icon, workStatusData.title, workStatusData.enTitle, workStatusData.twTitle,
        workStatusData.statusReplay?.toWorkStatusReply(),
        workStatusData.suggestion, workStatusData.disabled,
        workStatusData.sortOrder)
}


/**
 * 用户状态信息的反序列化
 */
fun deserializeUserWorkStatus(workStatusData: UserWorkStatusData): UserWorkStatus{
    // A missing sourceStatusId gives null for both its id and its domain. statusReplies and
    // systemStatusReplay stay null when absent, while agents is mapped without a null check.
    return UserWorkStatus(
        workStatusData.statusId.id, workStatusData.statusId.domainId,
        workStatusData.icon, workStatusData.title, workStatusData.enTitle, workStatusData.twTitle,
        workStatusData.statusReplay?.toWorkStatusReply(),
        workStatusData.suggestion, workStatusData.disabled,
        workStatusData.sourceStatusId?.id, workStatusData.sourceStatusId?.domainId,
        UserHandleBasic().apply {
            // The user id pair is copied into a new UserHandleBasic instead of being passed as the
            // data object.
            mUserId = workStatusData.userId.id
            mDomainId = workStatusData.userId.domainId
        },
        workStatusData.agents.map { it.toUserHandleInfo() },
        workStatusData.statusReplies?.map { it.toWorkStatusReply() },
        workStatusData.systemStatusReplay?.toWorkStatusReply(),

        workStatusData.replyMode,
        workStatusData.createTime,
        workStatusData.statusTime,

        workStatusData.system
    )
}

fun SystemWorkStatusData.toSystemWorkStatus(): SystemWorkStatus {
    return deserializeSystemWorkStatus(this)
}

fun UserWorkStatusData.toUserWorkStatus(): UserWorkStatus {
    return deserializeUserWorkStatus(this)
}
