/*
 * Pairs the carrier view with anno image messages and their content view. Each newContentView call
 * builds a new content view from this view's context.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailAnnoImageContentView

class MultipartMessageDetailAnnoImageView(context: Context) : MultipartMessageDetailBasicCarrierView<AnnoImageChatMessage, MultipartMessageDetailAnnoImageContentView>(context) {

    /**
     * Looks up no child views of its own.
     */
    override fun findViews(context: Context) {

    }

    override fun newContentView(): MultipartMessageDetailAnnoImageContentView {
        return MultipartMessageDetailAnnoImageContentView(context)
    }
}
