/*
 * Shows work-status replies, one code-built WorkStatusReplyItemView per row, and forwards long
 * presses to an optional callback with position, view and touch event.
 */
package com.selnotro.atwork.modules.workStatus.ui.adapter

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbevan.ktx.view.setOnLongClickEventListener
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.modules.workStatus.ui.component.WorkStatusReplyItemView
import com.selnotro.atwork.modules.workStatus.ui.model.DisplayWorkStatusReply

/**
 * The layout id -1 goes unused, since onCreateDefViewHolder builds each row in code.
 */
class WorkStatusReplyAdapter(val dataList: MutableList<DisplayWorkStatusReply>) : BaseQuickAdapter<DisplayWorkStatusReply, WorkStatusReplyAdapter.WorkStatusReplyItemViewHolder>(-1, dataList) {
    /**
     * While null, long presses are only logged.
     */
    var onReplyLongClickListener: ((position: Int, view: View, event: MotionEvent ) -> Unit)? = null

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): WorkStatusReplyItemViewHolder {
        val view = WorkStatusReplyItemView(context)

        val holder = WorkStatusReplyItemViewHolder(view)
        holder.workStatusItemView.setOnLongClickEventListener {
            LogUtil.v("[debug] 长按触发~")

            // adapterPosition is read at press time, so a recycled row reports its current item;
            // it can be RecyclerView.NO_POSITION during removal.
            onReplyLongClickListener?.invoke(holder.adapterPosition, holder.workStatusItemView, it)
        }

        return holder
    }

    override fun convert(holder: WorkStatusReplyItemViewHolder, item: DisplayWorkStatusReply) {
        // Each bind hands the whole item to the row view.
        holder.workStatusItemView.refreshUI(item)
    }

    class WorkStatusReplyItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The cast holds because onCreateDefViewHolder always passes a WorkStatusReplyItemView.
         */
        var workStatusItemView: WorkStatusReplyItemView = itemView as WorkStatusReplyItemView
    }
}
