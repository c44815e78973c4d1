/*
 * Shows a favorited reference to a text message by exposing its content, reply and author text
 * views to TextChatViewRefreshUIPresenter, which receives the activity along with this view.
 * Unlike the sibling views, it keeps no message field and handles no clicks.
 */
package com.velbevan.workplus.module.favorite.component.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentFavoriteReferenceTextDetailBinding
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.ITextChatView
import com.selnotro.atwork.modules.chat.presenter.TextChatViewRefreshUIPresenter

@SuppressLint("ViewConstructor")
class FavoriteReferenceTextDetailView(activity: Activity): FavoriteReferenceDetailBasicView<ChatPostMessage>(activity), ITextChatView {

    private val binding: ComponentFavoriteReferenceTextDetailBinding = inflate(ComponentFavoriteReferenceTextDetailBinding::inflate)

    init {
        // The presenter is created in init, after binding has been inflated, because property
        // initializers and init blocks run in declaration order.
        presenter = TextChatViewRefreshUIPresenter(activity, this)
    }

    override fun contentView(): TextView {
        return binding.tvContent
    }

    override fun replyView(): TextView {
        return binding.tvReply
    }

    override fun getReferencingAuthorView(): TextView {
        return binding.tvTitle
    }

}
