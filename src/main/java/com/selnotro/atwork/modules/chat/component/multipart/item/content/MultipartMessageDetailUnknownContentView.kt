/*
 * Shows the same fixed layout for any ChatPostMessage: findViews inflates that layout into this
 * view, and refreshUI leaves it unchanged, so every message passed in looks identical.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content

import android.content.Context
import android.view.LayoutInflater

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage

class MultipartMessageDetailUnknownContentView(context: Context): MultipartMessageDetailBasicContentView<ChatPostMessage>(context) {

    override fun findViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.item_multipart_message_detail_unknown, this)
    }

    override fun refreshUI(message: ChatPostMessage) {
    }
}
