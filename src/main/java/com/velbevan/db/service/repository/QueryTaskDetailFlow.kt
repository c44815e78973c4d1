package com.velbevan.db.service.repository

import android.database.Cursor
import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.TaskTodoDBHelper
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData
import kotlinx.coroutines.flow.flow

internal fun TaskDbRepository.queryTaskDetailFlow(todoId: String) = flow {
    val result = arrayListOf<TaskDBData>()

    var cursor: Cursor? = null
    // There is no catch, so a query or parse error propagates to the collector, while the finally
    // block still closes the cursor.
    try {
        cursor = W6sBaseRepository.readableDatabase.rawQuery("select * from todos where id = ?", arrayOf(todoId))
        while (cursor.moveToNext()) {
            result.add(TaskTodoDBHelper.fromCursor(cursor))
        }
    } finally {
        cursor?.close()
    }

    emit(result)
}
