/*
 * Holds a search result row that is either a media item view or a date header view.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.chat.component.SearchMediasItemView
import com.selnotro.atwork.modules.chat.component.SearchResultDateItemView

class MediaItemHolder(itemView: View) : BaseViewHolder(
    itemView
) {
    /**
     * Any other view type throws ClassCastException when this is read.
     */
    val `item`: View
        get() = if (this.itemView is SearchMediasItemView) this.itemView else this.itemView as SearchResultDateItemView
}
