/*
 * Holder for rows of the recycle list.
 */
package com.selnotro.atwork.modules.task.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.task.component.TaskRecycleItemView

class TaskRecycleItemVH(itemView: View): BaseViewHolder(itemView) {
    /**
     * The cast throws if the row view is not a TaskRecycleItemView.
     */
    val taskRecycleItemView = itemView as TaskRecycleItemView
}
