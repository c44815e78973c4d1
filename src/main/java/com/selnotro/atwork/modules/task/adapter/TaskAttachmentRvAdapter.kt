/*
 * Lists BingAttachment items as TaskAttachmentItemView rows. Taps on a row or on its cancel icon
 * go to itemClick with the row's position. Each row is drawn with the mIsAssigner flag.
 */
package com.selnotro.atwork.modules.task.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.task.component.TaskAttachmentItemView
import com.w6s.module.bing.model.BingAttachment

import java.util.ArrayList

class TaskAttachmentRvAdapter(val context: Context, recycleList: ArrayList<BingAttachment>, isAssigner: Boolean) :
    BaseQuickAdapter<BingAttachment, TaskAttachmentItemVH>(recycleList) {
    var itemClick: ItemAttachmentClick? = null

    /**
     * Read on every bind, so a change shows only in rows that are bound again.
     */
    var mIsAssigner = isAssigner

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): TaskAttachmentItemVH {
        return TaskAttachmentItemVH(TaskAttachmentItemView(context))
    }

    override fun convert(helper: TaskAttachmentItemVH?, item: BingAttachment) {
        helper?.taskAttachmentView?.setTaskAttachmentContent(item, mIsAssigner)
        helper?.itemView?.setOnClickListener {
            itemClick?.onItemClick(helper.realPosition)
        }
        // The cancel icon is found inside the row. If the row has no ivCancel view, no cancel
        // listener is set.
        helper?.itemView?.findViewById<ImageView>(R.id.ivCancel)?.setOnClickListener {
            itemClick?.onItemCancelClick(helper.realPosition)
        }
    }

    fun setOnItemAttachmentClickListener(click: ItemAttachmentClick) {
        itemClick = click
    }
}
