/*
 * Holds one attachment row. The constructor casts the root view to TaskAttachmentItemView and
 * throws ClassCastException for any other view.
 */
package com.selnotro.atwork.modules.task.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.task.component.TaskAttachmentItemView

class TaskAttachmentItemVH(itemView: View) : BaseViewHolder(itemView) {
    val taskAttachmentView: TaskAttachmentItemView

    init {
        taskAttachmentView = itemView as TaskAttachmentItemView
    }
}
