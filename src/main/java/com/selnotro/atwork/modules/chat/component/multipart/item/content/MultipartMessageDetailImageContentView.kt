/*
 * Shows an image message in the multipart detail. refreshUI passes the message and the image view
 * from the binding to ImageChatHelper.initImageContent.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content

import android.content.Context

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemMultipartMessageDetailImageBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.utils.ImageChatHelper

class MultipartMessageDetailImageContentView : MultipartMessageDetailBasicContentView<ImageChatMessage> {

    /**
     * The binding is inflated after the base constructor has run the empty findViews, so it is
     * ready by the time refreshUI is called.
     */
    val binding: ItemMultipartMessageDetailImageBinding = inflate(ItemMultipartMessageDetailImageBinding::inflate)

    constructor(context: Context) : super(context)

    override fun findViews(context: Context) {
    }

    override fun refreshUI(message: ImageChatMessage) {
        ImageChatHelper.initImageContent(message, binding.ivImageMessage)
    }

}
