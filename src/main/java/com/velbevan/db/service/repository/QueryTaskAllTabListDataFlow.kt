/*
 * Loads the tasks whose recycled column is "0", ordered by modify_time with the newest first, and
 * emits them as one list.
 */
package com.velbevan.db.service.repository

import android.database.Cursor
import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.TaskTodoDBHelper
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData
import kotlinx.coroutines.flow.flow

internal fun TaskDbRepository.queryTaskAllTabListDataFlow() = flow {
    val result = arrayListOf<TaskDBData>()

    var cursors: Cursor? = null
    try {
        cursors = W6sBaseRepository.readableDatabase.rawQuery("select * from todos where recycled = ? order by modify_time DESC", arrayOf("0"))
        while (cursors.moveToNext()) {
            result.add(TaskTodoDBHelper.fromCursor(cursors))
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        cursors?.close()
    }

    emit(result)
}
