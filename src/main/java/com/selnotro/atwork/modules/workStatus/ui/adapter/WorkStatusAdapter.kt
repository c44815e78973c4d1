/*
 * Binds a list of IDisplayWorkStatus items to rows built entirely in code. Each row is a
 * WorkStatusItemView, which convert redraws from its item through refreshUI.
 */
package com.selnotro.atwork.modules.workStatus.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.workStatus.ui.component.WorkStatusItemView
import com.selnotro.atwork.modules.workStatus.ui.model.IDisplayWorkStatus

/**
 * The layout id is -1 because onCreateDefViewHolder builds each view directly instead of inflating
 * a layout resource.
 */
class WorkStatusAdapter(val dataList: MutableList<IDisplayWorkStatus>): BaseQuickAdapter<IDisplayWorkStatus, WorkStatusAdapter.WorkStatusItemViewHolder>(-1, dataList) {


    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WorkStatusItemViewHolder {

        val workStatusItemView = WorkStatusItemView(context)
        return WorkStatusItemViewHolder(workStatusItemView)
    }


    override fun getItemId(position: Int): Long {
        // Taken from the hash of the item's id, so two items with equal ids share an item id.
        return getItem(position).id.hashCode().toLong()
    }


    override fun convert(holder: WorkStatusItemViewHolder, item: IDisplayWorkStatus) {
        holder.workStatusItemView.refreshUI(item)
    }


    class WorkStatusItemViewHolder(itemView: View): BaseViewHolder(itemView) {
        var workStatusItemView: WorkStatusItemView = itemView as WorkStatusItemView

    }

}
