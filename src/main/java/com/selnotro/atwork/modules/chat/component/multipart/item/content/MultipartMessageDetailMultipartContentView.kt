/*
 * Shows a nested multipart message as a card with a title and content text. findViews inflates the
 * layout into this view and keeps its child views, then refreshUI fills the title from
 * MultipartMsgHelper and the content from the message.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.modules.chat.util.MultipartMsgHelper

class MultipartMessageDetailMultipartContentView : MultipartMessageDetailBasicContentView<MultipartChatMessage> {

    /**
     * These fields are lateinit with no initializer because they are assigned in findViews during
     * the base constructor. An initializer would overwrite them after that call.
     */
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var llMultipartContent: LinearLayout

    constructor(context: Context) : super(context)

    override fun findViews(context: Context) {
        // Passing this as the root attaches the layout to this view, so the lookups below search
        // this view's children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_pin_multipart_chat, this)

        llMultipartContent = view.findViewById(R.id.ll_chat_left_content)
        tvTitle = view.findViewById(R.id.tv_multipart_title)
        tvContent = view.findViewById(R.id.tv_multipart_content)

    }

    override fun refreshUI(message: MultipartChatMessage) {

        tvTitle.text = MultipartMsgHelper.getTitle(message)
        tvContent.text = message.mContent

    }

}
