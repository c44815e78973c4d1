/*
 * Shows a favorited text message as a referenced item, handing the shared text presenter an
 * Activity rather than a plain Context, along with the content, reply and author views.
 */
package com.velbevan.workplus.module.favorite.component.detail

import android.app.Activity
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentFavoriteReferenceTextDetailBinding
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.ITextChatView
import com.selnotro.atwork.modules.chat.presenter.TextChatViewRefreshUIPresenter

/**
 * Typed on the general ChatPostMessage. Unlike its siblings, it keeps no copy of the message and
 * sets no click handler.
 */
class FavoriteReferenceRichTextDetailView(activity: Activity):
    FavoriteReferenceDetailBasicView<ChatPostMessage>(activity), ITextChatView {

    private val binding = inflate(ComponentFavoriteReferenceTextDetailBinding::inflate)

    init {
        presenter = TextChatViewRefreshUIPresenter(activity, this)
    }

    override fun contentView(): TextView = binding.tvContent

    override fun replyView(): TextView = binding.tvReply

    override fun getReferencingAuthorView(): TextView = binding.tvTitle
}
