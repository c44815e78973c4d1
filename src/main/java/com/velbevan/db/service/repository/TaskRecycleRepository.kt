/*
 * Stores, removes and lists tasks in the task_recycle_ table, converting between Task objects and
 * rows through TaskRecycleDBHelper. Callers reach it through sInstance, and each method opens the
 * database itself, so calls need no set order.
 */
package com.velbevan.db.service.repository

import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.TaskRecycleDBHelper
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task

class TaskRecycleRepository : W6sBaseRepository() {

    private val TAG = "TaskRecycleRepository"

    companion object {
        var sInstance = TaskRecycleRepository()
    }

    /**
     * 插入回收站任务
     */
    fun insertTask(task: Task): Boolean {
        // 5 即 CONFLICT_REPLACE
        val insert = getWritableDatabase().insertWithOnConflict("task_recycle_", null, TaskRecycleDBHelper.getContentValues(task), 5)
        // insertWithOnConflict returns -1 only on failure; in replace mode a row that clashes with
        // an existing one overwrites it, so re-inserting a task still gives true.
        return insert != -1L
    }

    /**
     * 移除回收站任务
     */
    fun removeTask(id: String): Boolean {
        val delete = getWritableDatabase().delete("task_recycle_", "id=? ", arrayOf(id))
        // True only when at least one row matched the id; an unknown id gives false.
        return delete != 0
    }

    /**
     * 查询所有在回收站的任务
     */
    fun queryAllRecycleTask(): ArrayList<Task> {
        val taskList = ArrayList<Task>()
        getWritableDatabase().rawQuery("select * from task_recycle_", null).use { cursor ->
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    taskList.add(TaskRecycleDBHelper.fromCursor(cursor))
                }
            }
        }
        // Returns an empty list when the table has no rows.
        return taskList
    }
}
