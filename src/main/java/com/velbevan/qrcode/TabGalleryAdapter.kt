/*
 * Binds a list of strings to tab views in a recycler list: each row is a newly built
 * ItemOcrTabView whose title is set from its string.
 */
package com.velbevan.qrcode

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.qrcode.component.ItemOcrTabView

class TabGalleryAdapter(val ctx: Context, list: ArrayList<String>) : BaseQuickAdapter<String, TabGalleryAdapter.ViewHolder>(list) {

    override fun convert(helper: ViewHolder?, item: String?) {
        // A null item sets an empty title, so a recycled view never keeps the previous row's text.
        helper?.tabView?.title = item ?: ""
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemOcrTabView(ctx))

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        // The cast holds because onCreateDefViewHolder in this adapter only passes an
        // ItemOcrTabView.
        val tabView: ItemOcrTabView = itemView as ItemOcrTabView
    }
}
