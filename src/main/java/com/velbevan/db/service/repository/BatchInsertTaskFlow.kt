/*
 * Writes a list of tasks and their participants inside one transaction, then emits a single
 * Boolean telling whether the whole batch committed.
 */
package com.velbevan.db.service.repository

import com.velbevan.db.service.W6sBaseRepository
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import kotlinx.coroutines.flow.flow

internal fun TaskDbRepository.batchInsertTaskFlow(dataList: ArrayList<Task>) = flow {
    val db = W6sBaseRepository.writableDatabase

    var result = false
    try {
        db.beginTransaction()
        dataList.forEach { task ->
            insertTask(task)
            batchInsertParticipants(task, task.participants)
        }
        // Marking success only after every task is written means one failing insert leaves the
        // transaction unmarked, so endTransaction rolls back the whole batch and false is emitted.
        db.setTransactionSuccessful()
        result = true
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        db.endTransaction()
    }
    emit(result)
}
