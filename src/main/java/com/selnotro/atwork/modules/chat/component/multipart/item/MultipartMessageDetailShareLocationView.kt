/*
 * Pairs the carrier view with ShareChatMessage and the share location content view. Each
 * newContentView call builds a fresh content view from this view's context.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.commonMedia.MultipartMessageDetailShareLocationContentView

class MultipartMessageDetailShareLocationView(context: Context) : MultipartMessageDetailBasicCarrierView<ShareChatMessage, MultipartMessageDetailShareLocationContentView>(context) {

    /**
     * Looks up no child views of its own.
     */
    override fun findViews(context: Context) {

    }

    override fun newContentView(): MultipartMessageDetailShareLocationContentView {
        return MultipartMessageDetailShareLocationContentView(context)
    }
}
