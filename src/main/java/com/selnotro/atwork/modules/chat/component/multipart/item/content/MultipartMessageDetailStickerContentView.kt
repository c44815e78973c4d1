/*
 * Shows a sticker message in the multipart detail. refreshUI passes the message and the sticker
 * image view from the binding to ImageChatHelper.initStickerContent.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content

import android.content.Context

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemMultipartMessageDetailStickerBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.utils.ImageChatHelper

class MultipartMessageDetailStickerContentView : MultipartMessageDetailBasicContentView<StickerChatMessage> {

    /**
     * The binding is inflated by this initializer after the base constructor has called findViews,
     * which is why findViews stays empty.
     */
    val binding: ItemMultipartMessageDetailStickerBinding = inflate(ItemMultipartMessageDetailStickerBinding::inflate)

    constructor(context: Context) : super(context)

    override fun findViews(context: Context) {
    }

    override fun refreshUI(message: StickerChatMessage) {
        ImageChatHelper.initStickerContent(message, binding.ivStickerMessage)
    }

}
