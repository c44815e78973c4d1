/*
 * The preview, above the chat input, of a quoted text (or rich text, or reply) message: the quoted
 * author and the text.
 */
package com.selnotro.atwork.modules.chat.component.reference

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.selnotro.atwork.databinding.ComponentMessageReferencingTextBinding
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.ITextChatView
import com.selnotro.atwork.modules.chat.presenter.TextChatViewRefreshUIPresenter
import com.velbevan.ktx.viewbinding.nonreflection.inflate

class TextMessageReferencingView(context: Context) : RefreshReferencingBasicView<ChatPostMessage>(context), ITextChatView {

    val binding: ComponentMessageReferencingTextBinding = inflate(ComponentMessageReferencingTextBinding::inflate)

    init {
        presenter = TextChatViewRefreshUIPresenter(context as Activity, this)
    }

    override fun findViews(context: Context) {
    }

    override fun getReferencingAuthorView(): TextView = binding.tvTitle

    override fun contentView(): TextView = binding.tvContent
}
