/*
 * Converts a possibly null WorkStatus into the set-status request body. It branches on whether the
 * status is a UserWorkStatus or a SystemWorkStatus to choose the reply mode, the replies and the
 * ids, and it maps each WorkStatusReply to its wire form.
 */
package com.selnotro.atwork.api.sdk.workStatus.model

import com.selnotro.atwork.infrastructure.model.workStatus.SystemWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.UserWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatusReply

/**
 * WorkStatus转为请求体
 */
fun WorkStatus?.toSetWorkStatusRequest(): SetWorkStatusRequest {
    // A null status yields a request built entirely from SetWorkStatusRequest's defaults.
    if (this == null) {
        return SetWorkStatusRequest()
    }

    val isUserStatus = this is UserWorkStatus
    // A user status keeps its own mode. A system status becomes "system" only when it has a
    // non-empty reply and "none" otherwise, and any other subtype also gets "none".
    val replyMode = if (isUserStatus) {
        (this as UserWorkStatus).replyMode
    } else if (this is SystemWorkStatus) {
        val statusReply = this.statusReply
        if (statusReply?.reply?.isNotEmpty() == true) {
            "system"
        } else {
            "none"
        }
    } else {
        "none"
    }

    val systemReply = if (isUserStatus) {
        (this as UserWorkStatus)?.systemStatusReply
    } else if (this is SystemWorkStatus) {
        this.statusReply
    } else {
        null
    }

    val nonSystemReply = if (isUserStatus) {
        this.statusReply
    } else {
        null
    }

    // For a system status, its own id becomes the source id and statusId stays null, so only user
    // statuses send both ids.
    val sourceStatusId = if (isUserStatus) {
        (this as UserWorkStatus).sourceStatusId
    } else if (this is SystemWorkStatus) {
        this.statusId
    } else null

    val statusId = if (isUserStatus) {
        (this as UserWorkStatus).statusId
    } else null

    return SetWorkStatusRequest(
        statusId,
        sourceStatusId,
        icon,
        title,
        nonSystemReply?.toSetWorkStatusReplyData(),
        if (isUserStatus) {
            (this as UserWorkStatus).statusReplies?.map { it.toSetWorkStatusReplyData() } }
        else null,
        replyMode,
        systemReply?.toSetWorkStatusReplyData(),
        suggestion,
        false
    )
}

fun WorkStatusReply.toSetWorkStatusReplyData(): SetWorkStatusReplyData {
    // Uses the i18n reply text and maps each agent to its mUsername, so a null agent list stays
    // null.
    return SetWorkStatusReplyData(i18nReply, agents?.map { it.mUsername })
}
