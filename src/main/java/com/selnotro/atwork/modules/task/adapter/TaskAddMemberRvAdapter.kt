/*
 * Shows ShowListItem members as TaskAddMemberItemView rows. Taps on a row or on its cancel icon go
 * to itemClick with the row's position. The listener is read only when a tap happens, so it can be
 * set after rows are bound.
 */
package com.selnotro.atwork.modules.task.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.task.component.TaskAddMemberItemView

import java.util.ArrayList

class TaskAddMemberRvAdapter(val context: Context, memberList: ArrayList<ShowListItem>) : BaseQuickAdapter<ShowListItem, TaskAddMemberItemVH>(memberList) {
    var itemClick: ItemAddMemberClick? = null


    /**
     * Builds every row in code, ignoring parent and viewType.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): TaskAddMemberItemVH {
        return TaskAddMemberItemVH(TaskAddMemberItemView(context))
    }

    override fun convert(helper: TaskAddMemberItemVH?, item: ShowListItem) {
        helper?.taskAddMemberItemView?.setTaskAddMemberContent(item)
        // Listeners are set again on every bind and replace the old ones. Each one reads the
        // position when tapped, so a recycled row reports its current item.
        helper?.taskAddMemberItemView?.findViewById<ImageView>(R.id.ivCancel)?.setOnClickListener {
            itemClick?.delClick(helper.realPosition)
        }
        helper?.itemView?.setOnClickListener {
            itemClick?.onItemClick(helper.realPosition)
        }
    }

    fun setItemTaskAddMemberListener(click: ItemAddMemberClick){
        itemClick = click
    }
}
