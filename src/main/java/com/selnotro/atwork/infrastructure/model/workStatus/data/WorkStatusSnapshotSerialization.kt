/*
 * Converts a work status snapshot between its data form, WorkStatusSnapshotData, and its model
 * form, WorkStatusSnapshot. userId, icon, title and statusTime are copied unchanged in both
 * directions. Each agent entry goes through the agent converters in the serialization package. The
 * extension functions only delegate to the two top-level functions, so both call styles give the
 * same result.
 */
package com.selnotro.atwork.infrastructure.model.workStatus.data

import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatusSnapshot
import com.selnotro.atwork.infrastructure.model.workStatus.data.serialization.toUserHandleInfo
import com.selnotro.atwork.infrastructure.model.workStatus.data.serialization.toWorkStatusAgentData

/**
 * A null agents list stays null rather than becoming empty, an empty list stays empty, and agent
 * order is kept.
 */
fun deserializeWorkStatusSnapshot(workStatusSnapshotData: WorkStatusSnapshotData): WorkStatusSnapshot {
    val userId = workStatusSnapshotData.userId
    val icon = workStatusSnapshotData.icon
    val title = workStatusSnapshotData.title
    val statusTime = workStatusSnapshotData.statusTime
    val agents = workStatusSnapshotData.agents

    return WorkStatusSnapshot(
        userId = userId,
        icon = icon,
        title = title,
        statusTime = statusTime,
        agents = agents?.map { agentData ->
            agentData.toUserHandleInfo()
        }
    )
}

/**
 * Mirrors deserializeWorkStatusSnapshot field for field, so a round trip keeps every field these
 * two functions copy.
 */
fun serializeWorkStatusSnapshot(workStatusSnapshot: WorkStatusSnapshot): WorkStatusSnapshotData {
    val userId = workStatusSnapshot.userId
    val icon = workStatusSnapshot.icon
    val title = workStatusSnapshot.title
    val statusTime = workStatusSnapshot.statusTime
    val agents = workStatusSnapshot.agents

    return WorkStatusSnapshotData(
        userId = userId,
        icon = icon,
        title = title,
        statusTime = statusTime,
        agents = agents?.map { workStatusUserHandleInfo ->
            workStatusUserHandleInfo.toWorkStatusAgentData()
        }
    )
}

fun WorkStatusSnapshotData.toWorkStatusSnapshot() =
    deserializeWorkStatusSnapshot(this)

fun WorkStatusSnapshot.toWorkStatusSnapshotData() =
    serializeWorkStatusSnapshot(this)
