package com.velbevan.db.service.repository

import com.velbevan.db.service.W6sBaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun TaskDbRepository.updateAssigneeParticipantsStatus(participantsSize: Int, status: String, todoId: String, loginUserId: String, noFinishNum: Int): Flow<Boolean> {
    return flow {
        try {
            val db = W6sBaseRepository.getWritableDatabase()
            if (participantsSize <= 2) {
                db.execSQL("update todo_participants set status = ? where todo_id = ?", arrayOf(status, todoId))
            } else {
                db.execSQL("update todo_participants set status = ? where todo_id = ? and id = ?", arrayOf(status, todoId, loginUserId))
            }
            if ("completed" == status) {
                //已完成
                if (noFinishNum == 1) {
                    //只剩一个人待办，那更改todos主表状态
                    updateTaskStatus(todoId, status)
                }
            } else {
                //非完成，直接更新todos主表状态
                updateTaskStatus(todoId, status)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(false)
            return@flow
        }

        emit(true)
    }
}
