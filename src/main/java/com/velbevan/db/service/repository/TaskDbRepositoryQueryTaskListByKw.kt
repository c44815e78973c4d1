package com.velbevan.db.service.repository

import android.database.Cursor
import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.TaskTodoDBHelper
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun TaskDbRepository.queryTaskListByKw(kw: String): Flow<ArrayList<TaskDBData>> {
    return flow {
        val listData = ArrayList<TaskDBData>()
        val sql = "select * from todos where topic like ? and recycled = 0 order by modify_time DESC"
        var cursor: Cursor? = null
        try {
            val db = W6sBaseRepository.getReadableDatabase()

            // Wrapping kw in % signs matches it anywhere in the topic, so an empty kw matches
            // every non-null topic.
            cursor = db.rawQuery(sql, arrayOf("%$kw%"))
            while (cursor.moveToNext()) {
                val taskTodoDB = TaskTodoDBHelper.fromCursor(cursor)
                listData.add(taskTodoDB)
            }
        } finally {
            cursor?.close()
        }

        emit(listData)
    }
}
