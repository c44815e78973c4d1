/*
 * Callback interface through which the task detail popups report the user's choices.
 */
package com.selnotro.atwork.modules.task.util.helper

interface TaskDetailPopupLister {
    fun updateRemind(value: Int)
    fun updateOpenness(isChecked: Boolean)
    fun addFollower()
}
