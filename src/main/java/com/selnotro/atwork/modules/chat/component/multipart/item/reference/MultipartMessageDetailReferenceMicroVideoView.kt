/*
 * Overrides the hooks of the generic multipart detail carrier so that a reference message is drawn
 * with a micro-video reference content view; the carrier adds no child views of its own.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.reference

import android.content.Context

import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailBasicCarrierView
import com.selnotro.atwork.modules.chat.component.multipart.item.content.reference.MultipartMessageDetailReferenceMicroVideoContentView

class MultipartMessageDetailReferenceMicroVideoView(context: Context) : MultipartMessageDetailBasicCarrierView<ReferenceMessage, MultipartMessageDetailReferenceMicroVideoContentView>(context) {
    /**
     * Left empty because this carrier looks up no views of its own.
     */
    override fun findViews(context: Context) {

    }

    /**
     * Builds a fresh content view on each call, using the carrier's own context, and keeps no
     * reference to it.
     */
    override fun newContentView(): MultipartMessageDetailReferenceMicroVideoContentView {
        return MultipartMessageDetailReferenceMicroVideoContentView(context)
    }

}
