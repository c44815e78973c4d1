/*
 * Shows a favorited GIF message as a referenced item, reusing the chat GIF presenter to fill the
 * views this class exposes. The init block attaches the presenter and a tap handler. refreshUI
 * stores the message before calling the base refresh, and a tap opens the image viewer with that
 * stored message.
 */
package com.velbevan.workplus.module.favorite.component.detail

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentFavoriteReferenceGifDetailBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IGifChatView
import com.selnotro.atwork.modules.chat.presenter.GifChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity

class FavoriteReferenceGifDetailView(context: Context): FavoriteReferenceDetailBasicView<ImageChatMessage>(context), IGifChatView {


    /**
     * Declared above init, so the binding already exists when init calls contentView().
     */
    private val binding = inflate(ComponentFavoriteReferenceGifDetailBinding::inflate)


    init {
        presenter = GifChatViewRefreshUIPresenter(this)


        // This reads the lateinit message, so a tap before the first refreshUI throws.
        contentView().setOnClickListener { ImageSwitchInChatActivity.showImageSwitchView(context, message, null) }
    }


    override fun contentView(): ImageView = binding.givContent

    override fun gifTagView(): ImageView = binding.ivTagGif

    override fun replyView(): TextView = binding.tvReply

    override fun getReferencingAuthorView(): TextView = binding.tvTitle


    lateinit var message: ImageChatMessage

    override fun refreshUI(message: ImageChatMessage) {
        this.message = message

        super.refreshUI(message)
    }


}
