package com.velbevan.db.service.repository

import android.database.Cursor
import com.velbevan.db.service.W6sBaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun TaskDbRepository.queryTaskTabCount(): Flow<Int> {

    return flow {
        var count = 0
        var cursor: Cursor? = null
        try {
            val db = W6sBaseRepository.getReadableDatabase()
            cursor = db.rawQuery("select count(*) as count from todos where t_ongoing = ? and recycled = ?",
                    arrayOf("1", "0"))
            // The count is read through its alias "count" and stays 0 if the cursor returns no
            // row.
            if (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("count"))
            }
        } finally {
            cursor?.close()
        }

        emit(count)
    }

}
