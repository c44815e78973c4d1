/*
 * Renders a voice message as a row in the multipart message detail. It binds the carrier view's
 * type parameters to VoiceChatMessage and the voice content view, and newContentView builds that
 * content view from this view's context.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item

import android.content.Context

import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailVoiceContentView

class MultipartMessageDetailVoiceView(context: Context)
    : MultipartMessageDetailBasicCarrierView<VoiceChatMessage, MultipartMessageDetailVoiceContentView>(context) {

        /**
         * Left empty; this row inflates no views of its own.
         */
        override fun findViews(context: Context) {
    }

    override fun newContentView(): MultipartMessageDetailVoiceContentView {
        return MultipartMessageDetailVoiceContentView(context)
    }

}
