package com.velbevan.db.service.repository

import com.velbevan.db.service.W6sBaseRepository
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.emitTaskTopicUpdate(topic: String, todoId: String) {
    W6sBaseRepository.getWritableDatabase().execSQL("update todos set topic = ? where id = ?", arrayOf(topic, todoId))
    emit(true)
}
