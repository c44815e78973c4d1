/*
 * Overrides the hooks of the generic multipart detail carrier so that a reference message is drawn
 * with a link-share reference content view; the carrier holds no state and adds no child views.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.reference

import android.content.Context

import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailBasicCarrierView
import com.selnotro.atwork.modules.chat.component.multipart.item.content.reference.MultipartMessageDetailReferenceLinkShareContentView

class MultipartMessageDetailReferenceShareLinkView(context: Context) : MultipartMessageDetailBasicCarrierView<ReferenceMessage, MultipartMessageDetailReferenceLinkShareContentView>(context) {
    /**
     * Empty because every visible part of this item lives in the content view.
     */
    override fun findViews(context: Context) {
    }

    /**
     * Each call returns a new instance bound to the carrier's context; nothing is cached here.
     */
    override fun newContentView(): MultipartMessageDetailReferenceLinkShareContentView {
        return MultipartMessageDetailReferenceLinkShareContentView(context)
    }
}
