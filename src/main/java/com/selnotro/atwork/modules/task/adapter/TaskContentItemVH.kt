/*
 * Holds one task content row. Its root view is cast to TaskContentItemView, which throws
 * ClassCastException for any other type.
 */
package com.selnotro.atwork.modules.task.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.task.component.TaskContentItemView

class TaskContentItemVH(itemView: View) : BaseViewHolder(itemView) {
    val taskContentItemView: TaskContentItemView

    init {
        taskContentItemView = itemView as TaskContentItemView
    }
}
