/*
 * Overrides the hooks of the generic multipart detail carrier so that a reference message is drawn
 * with a voice reference content view. Unlike its sibling carriers, it also keeps the created
 * content view in a public field that other code can reach.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.reference

import android.content.Context

import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.MultipartMessageDetailBasicCarrierView
import com.selnotro.atwork.modules.chat.component.multipart.item.content.reference.MultipartMessageDetailReferenceVoiceContentView

class MultipartMessageDetailReferenceVoiceView(context: Context) : MultipartMessageDetailBasicCarrierView<ReferenceMessage, MultipartMessageDetailReferenceVoiceContentView>(context) {

    /**
     * Assigned only inside newContentView; reading it before that call throws
     * UninitializedPropertyAccessException, and every later call replaces it with the newest
     * instance.
     */
    lateinit var multipartMessageDetailReferenceVoiceContentView: MultipartMessageDetailReferenceVoiceContentView

    /**
     * Empty because the carrier has no child views beyond the content view.
     */
    override fun findViews(context: Context) {

    }

    override fun newContentView(): MultipartMessageDetailReferenceVoiceContentView {
        // Stored before returning, so the field and the returned view are the same object.
        multipartMessageDetailReferenceVoiceContentView = MultipartMessageDetailReferenceVoiceContentView(context)
        return multipartMessageDetailReferenceVoiceContentView
    }

}
