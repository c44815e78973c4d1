/*
 * Holds a session list row, casting its view to SessionItemView so binding code can reach it
 * directly.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.chat.component.SessionItemView

class SessionItemHolder(itemView: View) : BaseViewHolder(itemView) {

    var sessionItemView: SessionItemView


    init {
        sessionItemView = itemView as SessionItemView
    }

}
