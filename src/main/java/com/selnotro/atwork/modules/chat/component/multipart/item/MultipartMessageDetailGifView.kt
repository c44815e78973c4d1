/*
 * Pairs the carrier view with ImageChatMessage and its gif content view. The image view in this
 * package takes the same message type but a different content view.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailGifContentView

class MultipartMessageDetailGifView(context: Context) : MultipartMessageDetailBasicCarrierView<ImageChatMessage, MultipartMessageDetailGifContentView>(context) {

    override fun findViews(context: Context) {

    }

    /**
     * Returns a new instance on every call, built from this view's context.
     */
    override fun newContentView(): MultipartMessageDetailGifContentView {
        return MultipartMessageDetailGifContentView(context)
    }
}
