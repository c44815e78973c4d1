/*
 * Presents a favorited multipart message as a referenced item, exposing title, description, reply
 * and author views for the multipart presenter attached in init. No tap handler is set, so the
 * view is display-only. refreshUI keeps the message in a public property and then calls the base
 * refresh.
 */
package com.velbevan.workplus.module.favorite.component.detail

import android.content.Context
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentFavoriteReferenceMulpartDetailBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IMultipartChatView
import com.selnotro.atwork.modules.chat.presenter.MultipartChatViewRefreshUIPresenter

class FavoriteReferenceMultipartDetailView(context: Context): FavoriteReferenceDetailBasicView<MultipartChatMessage>(context), IMultipartChatView {

    private val binding = inflate(ComponentFavoriteReferenceMulpartDetailBinding::inflate)


    init {
        presenter = MultipartChatViewRefreshUIPresenter(this)
    }

    override fun titleView(): TextView = binding.tvMultipartTitle

    override fun descView(): TextView = binding.tvMultipartContent

    override fun replyView(): TextView = binding.tvReply

    override fun getReferencingAuthorView(): TextView = binding.tvTitle


    /**
     * Public and lateinit, so reading it before the first refreshUI throws.
     */
    lateinit var message: MultipartChatMessage
    override fun refreshUI(message: MultipartChatMessage) {
        this.message = message
        super.refreshUI(message)
    }


}
