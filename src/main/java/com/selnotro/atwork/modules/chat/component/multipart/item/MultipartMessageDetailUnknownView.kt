/*
 * Renders a row in the multipart message detail that accepts any ChatPostMessage. newContentView
 * builds the unknown content view from this view's context, and findViews adds no views of its
 * own.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item

import android.content.Context

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailUnknownContentView

class MultipartMessageDetailUnknownView(context: Context)
    : MultipartMessageDetailBasicCarrierView<ChatPostMessage, MultipartMessageDetailUnknownContentView>(context) {

    /**
     * findViews adds nothing here because the row's visible content comes from the content view.
     */
    override fun findViews(context: Context) {
    }

    override fun newContentView(): MultipartMessageDetailUnknownContentView {
        return MultipartMessageDetailUnknownContentView(context)
    }

}
