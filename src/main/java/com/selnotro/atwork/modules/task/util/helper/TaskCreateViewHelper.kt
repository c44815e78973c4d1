/*
 * Builds the list of tag entries offered when creating a task, each pairing a localized label, one
 * of the integer ids below and an icon. initTaskCreateTagView appends the full set to a list the
 * caller owns. updateTaskCreateTagView rebuilds that same list, leaving out entries whose item has
 * already been added.
 */
package com.selnotro.atwork.modules.task.util.helper

import android.content.Context

import com.selnotro.atwork.R
import com.selnotro.atwork.modules.task.model.TaskAddTagFlowBean

/**
 * Ids let click handlers tell tag entries apart, whatever their label or position in the list.
 */
const val TASK_CREATE_TAG_REMIND_ID = 1
const val TASK_CREATE_TAG_COOPERATOR_ID = 2
const val TASK_CREATE_TAG_FOLLOWER_ID = 3
const val TASK_CREATE_TAG_ATTACHMENT_ID = 4
const val TASK_CREATE_TAG_SECRET_ID = 5

/**
 * 初始化Tag View
 */
fun initTaskCreateTagView(context: Context, taskFlowList: ArrayList<TaskAddTagFlowBean>) {
    // Appends without clearing, so calling it twice on one list duplicates every entry; the order
    // is remind, follower, attachment, secret.
    taskFlowList.add(TaskAddTagFlowBean(context.getString(R.string.task_tab_add_remind), TASK_CREATE_TAG_REMIND_ID, R.mipmap.icon_task_add_remind))
    taskFlowList.add(TaskAddTagFlowBean(context.getString(R.string.task_tab_add_follower), TASK_CREATE_TAG_FOLLOWER_ID, R.mipmap.icon_task_add_helper))
    taskFlowList.add(TaskAddTagFlowBean(context.getString(R.string.task_tab_add_attachment), TASK_CREATE_TAG_ATTACHMENT_ID, R.mipmap.icon_bing_attachment))
    taskFlowList.add(TaskAddTagFlowBean(context.getString(R.string.task_tab_add_secret), TASK_CREATE_TAG_SECRET_ID, R.mipmap.icon_task_add_secret))
}

/**
 * 更新Tag View
 */
fun updateTaskCreateTagView(context: Context, taskFlowList: ArrayList<TaskAddTagFlowBean>, hasAddRemind: Boolean, hasAddHelper: Boolean, hasAddFollower: Boolean, hasAddAttachmentFile: Boolean, hasAddSecret: Boolean) {
    // Clearing first means the list reflects only the flags passed in this call. For example,
    // hasAddRemind=true, hasAddFollower=false and hasAddSecret=false yield follower, attachment,
    // secret.
    taskFlowList.clear()

    if (!hasAddRemind) {
        taskFlowList.add(TaskAddTagFlowBean(context.getString(R.string.task_tab_add_remind), TASK_CREATE_TAG_REMIND_ID, R.mipmap.icon_task_add_remind))
    }

    if (!hasAddFollower) {
        taskFlowList.add(TaskAddTagFlowBean(context.getString(R.string.task_tab_add_follower), TASK_CREATE_TAG_FOLLOWER_ID, R.mipmap.icon_task_add_helper))
    }

    // Added with no flag check, so an attachment entry is present after every update.
    taskFlowList.add(TaskAddTagFlowBean(context.getString(R.string.task_tab_add_attachment), TASK_CREATE_TAG_ATTACHMENT_ID, R.mipmap.icon_task_add_attachment))

    if (!hasAddSecret) {
        taskFlowList.add(TaskAddTagFlowBean(context.getString(R.string.task_tab_add_secret), TASK_CREATE_TAG_SECRET_ID, R.mipmap.icon_task_add_secret))
    }
}
