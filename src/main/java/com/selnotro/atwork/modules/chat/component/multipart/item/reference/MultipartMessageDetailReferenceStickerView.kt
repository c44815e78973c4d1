/*
 * Overrides the hooks of the generic multipart detail carrier so that a reference message is drawn
 * with a sticker reference content view; no fields or child views are kept.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.reference

import android.content.Context

import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailBasicCarrierView
import com.selnotro.atwork.modules.chat.component.multipart.item.content.reference.MultipartMessageDetailReferenceStickerContentView

class MultipartMessageDetailReferenceStickerView(context: Context) : MultipartMessageDetailBasicCarrierView<ReferenceMessage, MultipartMessageDetailReferenceStickerContentView>(context) {
    /**
     * Nothing to look up, so this override is empty.
     */
    override fun findViews(context: Context) {
    }

    /**
     * Creates a new sticker content view on every call, built from the carrier's context.
     */
    override fun newContentView(): MultipartMessageDetailReferenceStickerContentView {
        return MultipartMessageDetailReferenceStickerContentView(context)
    }

}
