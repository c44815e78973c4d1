/*
 * Pairs the carrier view with ShareChatMessage and the share link content view. Each
 * newContentView call builds a fresh content view from this view's context.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.commonMedia.MultipartMessageDetailShareLinkContentView

class MultipartMessageDetailShareLinkView(context: Context) : MultipartMessageDetailBasicCarrierView<ShareChatMessage, MultipartMessageDetailShareLinkContentView>(context) {

    /**
     * Looks up no child views of its own.
     */
    override fun findViews(context: Context) {

    }

    override fun newContentView(): MultipartMessageDetailShareLinkContentView {
        return MultipartMessageDetailShareLinkContentView(context)
    }
}
