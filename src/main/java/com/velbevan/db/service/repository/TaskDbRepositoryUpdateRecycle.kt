package com.velbevan.db.service.repository

import com.velbevan.db.service.W6sBaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun TaskDbRepository.updateRecycle(value: String, todoId: String): Flow<Boolean> {
    return flow {
        val db = W6sBaseRepository.getWritableDatabase()
        db.execSQL("update todos set recycled = ? where id = ?", arrayOf(value, todoId))

        emit(true)
    }
}
