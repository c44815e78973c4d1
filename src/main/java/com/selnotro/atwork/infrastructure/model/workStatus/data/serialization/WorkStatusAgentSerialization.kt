/*
 * Converts between WorkStatusAgentData and UserHandleInfo by pairing agentId with mUserId,
 * agentDomainId with mDomainId, agentUsername with mUsername and agentName with mShowName. The
 * extension functions only delegate to the two top-level functions.
 */
package com.selnotro.atwork.infrastructure.model.workStatus.data.serialization

import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo
import com.selnotro.atwork.infrastructure.model.workStatus.data.WorkStatusAgentData

/**
 * Builds a new UserHandleInfo and sets only these four fields, so every other field keeps its
 * default.
 */
fun deserializeWorkStatusAgent(agentData: WorkStatusAgentData): UserHandleInfo {
    return UserHandleInfo().apply {
        mUserId = agentData.agentId
        mDomainId = agentData.agentDomainId
        mUsername = agentData.agentUsername
        mShowName = agentData.agentName
    }
}

/**
 * Fields of UserHandleInfo other than these four are not carried over.
 */
fun serializeWorkStatusAgent(agentUserHandleInfo: UserHandleInfo): WorkStatusAgentData {

    return WorkStatusAgentData(
        agentName = agentUserHandleInfo.mShowName,
        agentUsername = agentUserHandleInfo.mUsername,
        agentId = agentUserHandleInfo.mUserId,
        agentDomainId = agentUserHandleInfo.mDomainId,
    )
}

fun WorkStatusAgentData.toUserHandleInfo() =
    deserializeWorkStatusAgent(this)

fun UserHandleInfo.toWorkStatusAgentData() =
    serializeWorkStatusAgent(this)
