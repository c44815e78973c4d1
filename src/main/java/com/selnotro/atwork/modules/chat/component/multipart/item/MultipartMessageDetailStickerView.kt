/*
 * Renders a sticker message as a row in the multipart message detail. It binds the carrier view's
 * type parameters to StickerChatMessage and its sticker content view, and newContentView builds
 * that content view from this view's context.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item

import android.content.Context

import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailStickerContentView

class MultipartMessageDetailStickerView(context: Context) : MultipartMessageDetailBasicCarrierView<StickerChatMessage, MultipartMessageDetailStickerContentView>(context) {

    override fun findViews(context: Context) {
    }

    override fun newContentView(): MultipartMessageDetailStickerContentView {
        return MultipartMessageDetailStickerContentView(context)
    }
}
