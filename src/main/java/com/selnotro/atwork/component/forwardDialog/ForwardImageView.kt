/*
 * The forward dialog's preview of an image or sticker message: the picture itself.
 */
package com.selnotro.atwork.component.forwardDialog

import android.content.Context
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ViewForwardImageBinding
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.utils.ImageChatHelper

class ForwardImageView(context: Context) : LinearLayout(context), IForwardMsg {

    val binding: ViewForwardImageBinding = inflate(ViewForwardImageBinding::inflate)

    override fun forwardMsg(message: ChatPostMessage) {
        // The when has no else branch, so any other message type leaves the picture untouched.
        // Images and stickers go through their own ImageChatHelper loaders into the same ivImage.
        when (message) {
            is ImageChatMessage -> ImageChatHelper.initImageContent(message, binding.ivImage)
            is StickerChatMessage -> ImageChatHelper.initStickerContent(message, binding.ivImage)
        }
    }
}
