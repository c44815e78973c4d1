/*
 * Loads every task row, recycled or not, ordered by modify_time with the most recently modified
 * first, and emits them as one list.
 */
package com.velbevan.db.service.repository

import android.database.Cursor
import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.TaskTodoDBHelper
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData
import kotlinx.coroutines.flow.flow

internal fun TaskDbRepository.queryTaskListFlow() = flow {
    val result = arrayListOf<TaskDBData>()
    var cursor: Cursor? = null
    // There is no catch, so errors reach the collector, while the finally block still releases the
    // cursor.
    try {
        cursor = W6sBaseRepository.readableDatabase.rawQuery("select * from todos order by modify_time DESC", null)
        while (cursor.moveToNext()) {
            result.add(TaskTodoDBHelper.fromCursor(cursor))
        }
    } finally {
        cursor?.close()
    }

    emit(result)
}
