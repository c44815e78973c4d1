package com.velbevan.db.service.repository

import com.velbevan.db.service.W6sBaseRepository
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun TaskDbRepository.updateStar(value: String, task: Task): Flow<Boolean> {
    return flow {
        val db = W6sBaseRepository.getWritableDatabase()
        db.execSQL("update todos set starred = ? where id = ?", arrayOf(value, task.todo_id?.id!!))

        emit(true)
    }
}
