/*
 * Pairs the carrier view with ImageChatMessage and the still-image content view. The gif view in
 * this package shares the message type but uses its own content view.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailImageContentView

class MultipartMessageDetailImageView(context: Context) : MultipartMessageDetailBasicCarrierView<ImageChatMessage, MultipartMessageDetailImageContentView>(context) {

    override fun findViews(context: Context) {

    }

    /**
     * Returns a new instance on every call, built from this view's context.
     */
    override fun newContentView(): MultipartMessageDetailImageContentView {
        return MultipartMessageDetailImageContentView(context)
    }
}
