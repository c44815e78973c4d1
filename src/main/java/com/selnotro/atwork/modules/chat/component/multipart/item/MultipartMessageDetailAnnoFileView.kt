/*
 * Pairs the carrier view with anno file transfer messages and their content view. Each
 * newContentView call builds a new content view from this view's context.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailAnnoFileContentView

class MultipartMessageDetailAnnoFileView(context: Context) : MultipartMessageDetailBasicCarrierView<AnnoFileTransferChatMessage, MultipartMessageDetailAnnoFileContentView>(context) {

    /**
     * Looks up no child views of its own.
     */
    override fun findViews(context: Context) {

    }

    override fun newContentView(): MultipartMessageDetailAnnoFileContentView {
        return MultipartMessageDetailAnnoFileContentView(context)
    }
}
