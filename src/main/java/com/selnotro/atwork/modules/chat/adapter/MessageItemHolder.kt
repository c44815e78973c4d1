/*
 * Holds a message search result row that is either a message content view or a date header view.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.chat.component.SearchMessageContentItemView
import com.selnotro.atwork.modules.chat.component.SearchResultDateItemView

class MessageItemHolder(itemView: View) : BaseViewHolder(
    itemView
) {

    /**
     * Any other view type throws ClassCastException when this is read.
     */
    val `item`: View
        get() = if (this.itemView is SearchMessageContentItemView) this.itemView else this.itemView as SearchResultDateItemView
}
