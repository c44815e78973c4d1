/*
 * Lists the currently selected contacts in a header strip. Each holder wraps a new
 * SelectContactHeadItemView, which is refreshed with the item at its position.
 */
package com.velbevan.workplus.module.contact.component

import android.content.Context
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.group.component.SelectContactHeadItemView

/**
 * 头部选择人员
 */
class SelectedContactAdapter(val ctx: Context, selectedList: List<ShowListItem>) : BaseQuickAdapter<ShowListItem, SelectedContactVH>(selectedList) {
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): SelectedContactVH {
        return SelectedContactVH(SelectContactHeadItemView(ctx))
    }

    override fun convert(helper: SelectedContactVH?, item: ShowListItem?) {
        // A null holder skips the refresh, but a null item is still handed to refreshView.
        helper?.selectedContactItemView?.refreshView(item)
    }
}
