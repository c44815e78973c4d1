/*
 * Holds one detail member row. The constructor casts its root view to TaskDetailAddMemberItemView,
 * so other views throw ClassCastException.
 */
package com.selnotro.atwork.modules.task.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.task.component.TaskDetailAddMemberItemView

class TaskDetailAddMemberItemVH(itemView: View) : BaseViewHolder(itemView) {
    val taskAddMemberItemView: TaskDetailAddMemberItemView

    init {
        taskAddMemberItemView = itemView as TaskDetailAddMemberItemView
    }

}
