/*
 * Holds a history row and exposes it as a BasicHistoryItemView; building it with any other view
 * throws ClassCastException.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.chat.component.history.BasicHistoryItemView

class MessageHistoryItemViewHolder(itemView: View):BaseViewHolder(itemView) {
     var messageItemView: BasicHistoryItemView = itemView as BasicHistoryItemView
}
