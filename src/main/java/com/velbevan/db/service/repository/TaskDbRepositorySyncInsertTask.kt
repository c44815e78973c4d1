package com.velbevan.db.service.repository

import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.TaskTodoDBHelper
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun TaskDbRepository.syncInsertTask(task: Task): Flow<Boolean> {

    return flow {
        val db = W6sBaseRepository.getWritableDatabase()
        // The column values come from TaskTodoDBHelper.getContentValues(task).
        val contentValues = TaskTodoDBHelper.getContentValues(task)
        // 5: replace the existing row on conflict
        db.insertWithOnConflict("todos", null, contentValues, 5)

        emit(true)
    }
}
