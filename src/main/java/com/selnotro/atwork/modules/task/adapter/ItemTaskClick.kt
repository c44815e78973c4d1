/*
 * Taps on a task row of the task list, by the task's index in its group: open, complete, more.
 */
package com.selnotro.atwork.modules.task.adapter

interface ItemTaskClick {
    fun onTaskDetail(pos: Int)

    fun onTaskComplete(pos: Int)

    fun onTaskMore(pos: Int)
}
