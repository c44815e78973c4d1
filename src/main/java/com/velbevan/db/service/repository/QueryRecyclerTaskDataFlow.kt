/*
 * Loads the tasks whose recycled column is "1" and emits them as one list, in the order the
 * database returns them.
 */
package com.velbevan.db.service.repository

import android.database.Cursor
import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.TaskTodoDBHelper
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData
import kotlinx.coroutines.flow.flow

internal fun TaskDbRepository.queryRecyclerTaskDataFlow() = flow {
    val result = arrayListOf<TaskDBData>()

    var cursors: Cursor? = null
    try {
        cursors = W6sBaseRepository.readableDatabase.rawQuery("select * from todos where recycled = ?", arrayOf("1"))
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
