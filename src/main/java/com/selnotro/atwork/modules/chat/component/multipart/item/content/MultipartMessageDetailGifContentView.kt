/*
 * Shows a GIF image message in the multipart detail. refreshUI passes the context, the GIF view,
 * its tag view and the message to ImageChatHelper.showGif.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content

import android.content.Context

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemMultipartMessageDetailGifBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.utils.ImageChatHelper

class MultipartMessageDetailGifContentView : MultipartMessageDetailBasicContentView<ImageChatMessage> {

    /**
     * The binding is inflated by this initializer after the base constructor has already called
     * findViews, so findViews must not use binding.
     */
    val binding: ItemMultipartMessageDetailGifBinding = inflate(ItemMultipartMessageDetailGifBinding::inflate)

    constructor(context: Context) : super(context)

    override fun findViews(context: Context) {
    }

    override fun refreshUI(message: ImageChatMessage) {
        ImageChatHelper.showGif(context, binding.ivGif, binding.ivTagGif, message)
    }
}
