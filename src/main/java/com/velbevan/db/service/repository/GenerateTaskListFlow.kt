package com.velbevan.db.service.repository

import android.database.Cursor
import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.TaskTodoParticipantsDBHelper
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipantsDBData
import kotlinx.coroutines.flow.flow

internal fun TaskDbRepository.generateTaskListFlow(taskDbTaskList: ArrayList<TaskDBData>) = flow {
    val dataList = arrayListOf<Task>()

    val db = W6sBaseRepository.writableDatabase
    db.beginTransaction()
    var cursor: Cursor? = null
    try {
        taskDbTaskList.forEach {
            val participantDbDataList = arrayListOf<TaskParticipantsDBData>()
            // release the previous task's cursor before querying the next one
            cursor?.close()
            // A task with a null id throws here. The catch ends the loop and passes the error on
            // to the collector, so no partial list is emitted.
            cursor = W6sBaseRepository.readableDatabase.rawQuery("select * from todo_participants where todo_id = ?", arrayOf(it.id!!))
            while (cursor!!.moveToNext()) {
                participantDbDataList.add(TaskTodoParticipantsDBHelper.fromCursor(cursor!!))
            }

            generateTaskData(dataList, it, participantDbDataList)
        }
        db.setTransactionSuccessful()
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    } finally {
        // Closes the last cursor, or the one open when an exception hit, because the loop only
        // closes a cursor when it opens the next one.
        cursor?.close()
        db.endTransaction()
    }

    emit(dataList)
}
