/*
 * Holds one detail tab row. Its root view is cast to TaskDetailTabItemView, and other views throw
 * ClassCastException.
 */
package com.selnotro.atwork.modules.task.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.task.component.TaskDetailTabItemView

class TaskDetailTabItemVH(itemView: View) : BaseViewHolder(itemView) {
    val taskDetailTabItemView: TaskDetailTabItemView

    init {
        taskDetailTabItemView = itemView as TaskDetailTabItemView
    }
}
