/*
 * Binds the already selected contacts and groups to rows of CheckSelectedContactItemView. Each row
 * view is built in code from the adapter's context and wrapped in SelectedContactVH. convert hands
 * each item, together with the remove listener, which may be null, to the view's showContactData.
 */
package com.velbevan.workplus.module.contact.adapter

import android.content.Context
import android.view.ViewGroup
import com.velbevan.workplus.module.contact.component.CheckSelectedContactItemView
import com.velbevan.workplus.module.contact.inter.OnSelectedContactRemoveListener
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.ShowListItem

//已选择的员工和群组列表adapter
class CheckSelectedContactAdapter(val ctx: Context, selectedList: List<ShowListItem>, val listener: OnSelectedContactRemoveListener?): BaseQuickAdapter<ShowListItem, SelectedContactVH>(selectedList) {


    /**
     * The parent is ignored because the row view is created in code, not inflated from a layout.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): SelectedContactVH {
        return SelectedContactVH(CheckSelectedContactItemView(ctx))
    }

    override fun convert(helper: SelectedContactVH?, item: ShowListItem) {
        helper?.selectedContactItemView?.showContactData(item, listener)
    }
}
