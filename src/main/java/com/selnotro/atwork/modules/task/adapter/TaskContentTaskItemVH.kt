/*
 * Holds a row whose root view is cast to TaskContentItemTaskView; any other view throws
 * ClassCastException.
 */
package com.selnotro.atwork.modules.task.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.task.component.TaskContentItemTaskView

class TaskContentTaskItemVH(itemView: View) : BaseViewHolder(itemView) {
    val taskContentTaskItemView: TaskContentItemTaskView

    init {
        taskContentTaskItemView = itemView as TaskContentItemTaskView
    }

}
