/*
 * Displays sessions, each in a SessionItemView that is created in code and refreshed from its
 * Session on every bind. getItemId ties each row's id to its session rather than to its position.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.modules.chat.component.SessionItemView

class ChatSessionListAdapter(sessionList: MutableList<Session>)
    : BaseQuickAdapter<Session, SessionItemHolder>(-1, sessionList) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): SessionItemHolder {
        return SessionItemHolder(SessionItemView(context))
    }

    override fun convert(sessionItemHolder: SessionItemHolder, sessionItem: Session) {
        sessionItemHolder.sessionItemView.refresh(sessionItem)
    }

    // Stable id from the session identifier, falling back to the position
    override fun getItemId(position: Int): Long {
        // Positions include header rows. With one header, position 3 reads item 2, while position
        // 0 maps to -1, finds no item and yields id 0.
        val identifier = getItemOrNull(position - headerLayoutCount)?.identifier
        return identifier?.hashCode()?.toLong() ?: position.toLong()
    }
}
