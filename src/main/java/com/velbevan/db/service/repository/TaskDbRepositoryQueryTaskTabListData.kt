package com.velbevan.db.service.repository

import android.database.Cursor
import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.TaskTodoDBHelper
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun TaskDbRepository.queryTaskTabListData(indexTab: Int): Flow<ArrayList<TaskDBData>> {
    return flow {
        val listData = ArrayList<TaskDBData>()
        // Indexes 0 to 6 each pick one column. For example, 3 filters on starred = 1.
        val mapping = when (indexTab) {
            0 -> "t_ongoing"
            1 -> "t_received"
            2 -> "t_assigned"
            3 -> "starred"
            4 -> "t_followed"
            5 -> "t_doned"
            6 -> "t_expired"
            else -> ""
        }
        // The column name is put into the SQL text because bound arguments can only carry values.
        val sql = "select * from todos where $mapping = ? and recycled = ? order by modify_time DESC"
        var cursor: Cursor? = null
        try {
            val db = W6sBaseRepository.getReadableDatabase()
            val args = arrayOf("1", "0")
            cursor = db.rawQuery(sql, args)
            while (cursor.moveToNext()) {
                val taskTodoDB = TaskTodoDBHelper.fromCursor(cursor)
                listData.add(taskTodoDB)
            }
        } catch (e: Exception) {
            // Errors are only printed, and the flow still emits the rows read so far, which may be
            // none.
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        emit(listData)
    }
}
