package com.velbevan.db.service.repository

import android.database.Cursor
import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.TaskTodoParticipantsDBHelper
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipantsDBData
import kotlinx.coroutines.flow.flow

internal fun TaskDbRepository.queryParticipantListFlow() = flow {
    val result = arrayListOf<TaskParticipantsDBData>()

    var cursor: Cursor? = null
    // There is no catch, so a failed query or row parse reaches the flow's collector instead of an
    // empty list being emitted; the finally block still closes the cursor.
    try {
        cursor = W6sBaseRepository.readableDatabase.rawQuery("select * from todo_participants", null)
        while (cursor.moveToNext()) {
            result.add(TaskTodoParticipantsDBHelper.fromCursor(cursor))
        }
    } finally {
        cursor?.close()
    }

    emit(result)
}
