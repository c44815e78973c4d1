/*
 * Holds a list row whose view must be a PoiItemView; otherwise the cast in init throws
 * ClassCastException.
 */
package com.velbevan.workplus.module.chat

import android.view.View

import com.velbevan.workplus.module.chat.component.PoiItemView
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder

class PoiViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var messageItemView: PoiItemView

    init {
        messageItemView = itemView as PoiItemView
    }
}
