/*
 * Pairs the carrier view with doc chat messages and their content view. Each newContentView call
 * builds a fresh content view from this view's context.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.commonMedia.MultipartMessageDetailDocContentView

class MultipartMessageDetailDocView(context: Context) : MultipartMessageDetailBasicCarrierView<DocChatMessage, MultipartMessageDetailDocContentView>(context) {

    /**
     * Looks up no child views of its own.
     */
    override fun findViews(context: Context) {

    }

    override fun newContentView(): MultipartMessageDetailDocContentView {
        return MultipartMessageDetailDocContentView(context)
    }
}
