/*
 * Holds one row of the add-member list, whose root view must be a TaskAddMemberItemView.
 */
package com.selnotro.atwork.modules.task.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.task.component.TaskAddMemberItemView

/**
 * 任务添加成员列表项 ViewHolder
 */
class TaskAddMemberItemVH (itemView: View) : BaseViewHolder(itemView) {
    val taskAddMemberItemView: TaskAddMemberItemView
    init {
        // Any other view type throws ClassCastException here.
        taskAddMemberItemView = itemView as TaskAddMemberItemView
    }
}
