/*
 * Pairs the carrier view with file transfer chat messages and their content view. Each
 * newContentView call builds a fresh content view from this view's context.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.commonMedia.MultipartMessageDetailFileContentView

class MultipartMessageDetailFileView(context: Context) : MultipartMessageDetailBasicCarrierView<FileTransferChatMessage, MultipartMessageDetailFileContentView>(context) {

    /**
     * Looks up no child views of its own.
     */
    override fun findViews(context: Context) {

    }

    override fun newContentView(): MultipartMessageDetailFileContentView {
        return MultipartMessageDetailFileContentView(context)
    }
}
