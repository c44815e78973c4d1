/*
 * Keeps per-user work status snapshots in the user_work_status table, mapping rows through
 * UserWorkStatusDBHelper. The batch method opens a transaction and, inside it, calls the public
 * delete helper and then the single-row insert helper. Queries and deletes select users by an IN
 * list built with getInStringParams.
 */
package com.velbevan.db.service.repository

import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.UserWorkStatusDBHelper
import com.selnotro.atwork.infrastructure.model.workStatus.data.WorkStatusSnapshotData

object UserWorkStatusRepository: W6sBaseRepository() {

    /**
     * 清理并批量更新多人状态快照
     * @param newOrUpdateData 新增或更新的多人状态快照列表
     * @param cleanUserIds 需要清理的userIds，传空即只上快照，不清理
     */
    fun batchInsertUserWorkStatusSnapshotListAndClean(
        newOrUpdateData: List<WorkStatusSnapshotData>,
        cleanUserIds: List<String>
    ) {
        val db = getWritableDatabase()
        db.beginTransaction()
        try {
            // 先删除
            if (cleanUserIds.isNotEmpty()) {
                deleteUserWorkStatusSnapshotList(cleanUserIds)
            }
            newOrUpdateData.forEach {
                insertOrUpdateWorkStatusSnapshotData(it)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun queryUserWorkStatusSnapshotList(userIds: List<String>): List<WorkStatusSnapshotData> {
        val data = mutableListOf<WorkStatusSnapshotData>()
        // The user ids are spliced into the SQL text rather than bound, which is why rawQuery gets
        // null for its arguments.
        val sql = "select * from user_work_status" +
                "  where user_id in (${getInStringParams(userIds)})"

        getWritableDatabase().rawQuery(sql, null).use { cursor ->
            while (cursor.moveToNext()) {
                data.add(UserWorkStatusDBHelper.fromCursor(cursor))
            }
        }

        return data
    }

    fun insertOrUpdateWorkStatusSnapshotData(workStatusSnapshotData: WorkStatusSnapshotData): Boolean {
        // 5 即 CONFLICT_REPLACE
        val operation = getWritableDatabase().insertWithOnConflict("user_work_status", null,
            UserWorkStatusDBHelper.getContentValues(workStatusSnapshotData),
            5)
        // Replace mode overwrites a conflicting row, so only -1 means the write failed.
        return -1L != operation
    }

    fun deleteUserWorkStatusSnapshotList(userIds: List<String>): Boolean {
        val sql = "delete from user_work_status" +
                "  where user_id in (${getInStringParams(userIds)})"
        getWritableDatabase().execSQL(sql)
        // Always returns true, because execSQL reports errors by throwing.
        return true
    }
}
