/*
 * Moves the incremental sync point forward from a task list result and saves it, then passes the
 * remaining deletions to refreshAllTabData.
 */
package com.selnotro.atwork.modules.task.fragment

import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskListResult
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo

suspend fun TaskMainFragment.updateTaskList(taskListResult: TaskListResult) {

    taskListResult.records?.let {
        if (it.size > 0) {
            // The last record's modify_time plus one becomes the next start; for example, 1000
            // gives 1001.
            val modifyTime = taskListResult.records?.get(taskListResult.records?.size!! - 1)?.modify_time
            beginTime = modifyTime!! + 1
            PersonalShareInfo.getInstance().setTaskListRefreshTime(mActivity, beginTime)
        } else if (taskListResult.deleted_todo.size > 0) {
            beginTime = System.currentTimeMillis()
            PersonalShareInfo.getInstance().setTaskListRefreshTime(mActivity, beginTime)
        }
    }


    val deleteList = taskListResult.deleted_todo
    for (taskUpdate in taskListResult.records!!) {
        try {
            // An id that appears both as updated and as deleted stays live, so it is dropped from
            // the deletion list.
            if (deleteList.contains(taskUpdate.todo_id?.id)) {
                deleteList.remove(taskUpdate.todo_id?.id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    refreshAllTabData(deleteList)

}
