/*
 * Saves, deletes and lists recycled tasks in TaskRecycleDBHelper's table through the writable
 * database from W6sBaseRepository, with TaskRecycleDBHelper doing every conversion between Task
 * and row.
 */
package com.velbevan.db.service

import android.database.sqlite.SQLiteDatabase
import com.velbevan.db.service.dbHelper.TaskRecycleDBHelper
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task

class TaskTodoRepository: W6sBaseRepository(){
    private val TAG = "TaskTodoRepository"

    companion object {
        var sInstance = TaskTodoRepository ()
    }

    fun insertTask(task: Task) : Boolean {
        // insertWithOnConflict returns -1 on failure; with CONFLICT_REPLACE and the id primary
        // key, saving the same task twice leaves one row.
        val result = getWritableDatabase().insertWithOnConflict(TaskRecycleDBHelper.TABLE_NAME, null, TaskRecycleDBHelper.getContentValues(task), SQLiteDatabase.CONFLICT_REPLACE)
        return result != -1L
    }

    fun removeTask(id: String) : Boolean {
        val result = getWritableDatabase().delete(TaskRecycleDBHelper.TABLE_NAME,
                TaskRecycleDBHelper.DBColumn.ID + "=? ", Array(1) { _ ->
            id
        })
        // delete returns the count of removed rows, so false means no row had this id.
        return result != 0
    }

    fun queryAllRecycleTask() : ArrayList<Task> {
        val arrayList = ArrayList<Task>()
        getWritableDatabase().rawQuery("select * from ${TaskRecycleDBHelper.TABLE_NAME}", null).use {cursor ->
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    arrayList.add(TaskRecycleDBHelper.fromCursor(cursor))
                }
            }
        }
        return arrayList
    }
}
