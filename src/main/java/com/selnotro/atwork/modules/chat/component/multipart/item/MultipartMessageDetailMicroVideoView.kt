/*
 * Pairs the carrier view with micro video chat messages and their content view. Each
 * newContentView call builds a fresh content view from this view's context.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.commonMedia.MultipartMessageDetailMicroVideoContentView

class MultipartMessageDetailMicroVideoView(context: Context) : MultipartMessageDetailBasicCarrierView<MicroVideoChatMessage, MultipartMessageDetailMicroVideoContentView>(context) {

    /**
     * Looks up no child views of its own.
     */
    override fun findViews(context: Context) {

    }

    override fun newContentView(): MultipartMessageDetailMicroVideoContentView {
        return MultipartMessageDetailMicroVideoContentView(context)
    }
}
