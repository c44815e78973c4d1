/*
 * Forwards a chosen remind degree to TaskDetailFragment, storing it before asking the fragment to
 * update the task's remind; the openness and follower callbacks do nothing.
 */
package com.selnotro.atwork.modules.task.fragment

import com.selnotro.atwork.modules.task.util.helper.TaskDetailPopupLister

class TaskDetailRemindListener(private val fragment: TaskDetailFragment): TaskDetailPopupLister {

    override fun updateRemind(value: Int) {
        fragment.remindDegree = value
        fragment.updateTaskRemind(value)
    }

    override fun updateOpenness(isChecked: Boolean) {

    }

    override fun addFollower() {
    }
}
