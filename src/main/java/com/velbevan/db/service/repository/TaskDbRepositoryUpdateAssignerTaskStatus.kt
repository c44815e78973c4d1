package com.velbevan.db.service.repository

import com.velbevan.db.service.W6sBaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun TaskDbRepository.updateAssignerTaskStatus(status: String, todoId: String, assignerUserId: String): Flow<Boolean> {
    return flow<Boolean> {
        val db = W6sBaseRepository.getWritableDatabase()
        db.execSQL("update todo_participants set status = ? where todo_id = ? and id = ?", arrayOf(status, todoId, assignerUserId))

        emit(true)
    }
}
