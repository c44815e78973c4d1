/*
 * What a user's work status looks like at a moment: icon, title, since when and who stands in
 * (agents). Lists and profiles show it; the server sends it as WorkStatusSnapshotData.
 */
package com.selnotro.atwork.infrastructure.model.workStatus

import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo

data class WorkStatusSnapshot(
    val userId: String,
    val icon: String,
    val title: String,
    val statusTime: Long,
    val agents: List<UserHandleInfo>?
)

/**
 * A status defined by the system (not set up by the user).
 */
fun WorkStatus.isFromSystem() = this is SystemWorkStatus
