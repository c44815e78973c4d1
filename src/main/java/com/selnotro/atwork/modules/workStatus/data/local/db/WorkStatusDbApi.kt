/*
 * Bridges work status snapshots and the database repository: snapshots are converted to their data
 * form before being written, and rows read back are converted to snapshots, each in a single
 * direct repository call.
 */
package com.selnotro.atwork.modules.workStatus.data.local.db

import com.velbevan.db.service.repository.UserWorkStatusRepository
import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatusSnapshot
import com.selnotro.atwork.infrastructure.model.workStatus.data.toWorkStatusSnapshot
import com.selnotro.atwork.infrastructure.model.workStatus.data.toWorkStatusSnapshotData

/**
 * cleanUserIds goes through unchanged alongside the converted list, in the same repository call.
 */
fun localBatchPutUserWorkStatusSnapshotListAndCleanSync(workStatusSnapshotList:List<WorkStatusSnapshot>, cleanUserIds: List<String>) = UserWorkStatusRepository.batchInsertUserWorkStatusSnapshotListAndClean(workStatusSnapshotList.map{it.toWorkStatusSnapshotData()}, cleanUserIds)

fun localGetUserWorkStatusSnapshotListSync(userIds: List<String>): List<WorkStatusSnapshot> = UserWorkStatusRepository.queryUserWorkStatusSnapshotList(userIds).map { it.toWorkStatusSnapshot() }
