/*
 * Holds a service video history row; the constructor casts its view to ServiceVideoHistoryItemView
 * and throws ClassCastException for any other view.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.chat.component.history.ServiceVideoHistoryItemView

class MessageVideoHistoryItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
     var messageItemView: ServiceVideoHistoryItemView = itemView as ServiceVideoHistoryItemView
}
