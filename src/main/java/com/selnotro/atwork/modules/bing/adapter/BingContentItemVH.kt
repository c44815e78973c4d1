/*
 * Wraps a BingContentItem row for the home to-do list adapter.
 */
package com.selnotro.atwork.modules.bing.adapter

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.bing.component.BingContentItem

/**
 * Bing首页待办Item view holder
 */
class BingContentItemVH(itemView: View): BaseViewHolder(itemView) {

    /**
     * Any view other than a BingContentItem fails this cast.
     */
    val bingContentItem: BingContentItem = itemView as BingContentItem

}
