/*
 * Displays a favorited still image message as a referenced item through the chat image presenter,
 * which works on the views returned by the overridden accessors. refreshUI records the message and
 * then calls the base refresh. Tapping the image opens the in-chat image viewer for that recorded
 * message.
 */
package com.velbevan.workplus.module.favorite.component.detail

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentFavoriteReferenceImageDetailBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IImageChatView
import com.selnotro.atwork.modules.chat.presenter.ImageChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity

class FavoriteReferenceImageDetailView(context: Context): FavoriteReferenceDetailBasicView<ImageChatMessage>(context), IImageChatView {

    private val binding = inflate(ComponentFavoriteReferenceImageDetailBinding::inflate)


    init {
        presenter = ImageChatViewRefreshUIPresenter(this)

        // This reads the lateinit message, so refreshUI must have run before the first tap.
        contentView().setOnClickListener { ImageSwitchInChatActivity.showImageSwitchView(context, message, null) }
    }

    override fun contentView(): ImageView = binding.ivContent

    override fun replyView(): TextView = binding.tvReply

    override fun getReferencingAuthorView(): TextView = binding.tvTitle


    lateinit var message: ImageChatMessage
    override fun refreshUI(message: ImageChatMessage) {
        this.message = message

        super.refreshUI(message)
    }
}
