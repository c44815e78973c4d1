/*
 * Turns WorkStatusReplyData into a WorkStatusReply, and only in that direction.
 */
package com.selnotro.atwork.infrastructure.model.workStatus.data.serialization

import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatusReply
import com.selnotro.atwork.infrastructure.model.workStatus.data.WorkStatusReplyData

fun WorkStatusReplyData.toWorkStatusReply() = deserializeWorkStatusReply(this)

/**
 * The three reply texts are copied as given, and each agent goes through toUserHandleInfo. A null
 * agents list stays null.
 */
fun deserializeWorkStatusReply(replyData: WorkStatusReplyData): WorkStatusReply {
    val reply = replyData.reply
    val enReply = replyData.enReply
    val twReply = replyData.twReply
    val agents = replyData.agents

    val agentInfos = agents?.map { agentData ->
        agentData.toUserHandleInfo()
    }

    return WorkStatusReply(
        reply = reply,
        enReply = enReply,
        twReply = twReply,
        agents = agentInfos
    )
}
