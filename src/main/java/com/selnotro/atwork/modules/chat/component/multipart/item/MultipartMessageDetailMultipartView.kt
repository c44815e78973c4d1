/*
 * Pairs the carrier view with nested multipart messages. It also keeps the content view it creates
 * in a field, so callers can reach it directly after creation.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailMultipartContentView

class MultipartMessageDetailMultipartView(context: Context) : MultipartMessageDetailBasicCarrierView<MultipartChatMessage, MultipartMessageDetailMultipartContentView>(context) {

    /**
     * Stays unset until newContentView runs. Reading it earlier throws
     * UninitializedPropertyAccessException, and each later call overwrites it with the newest
     * instance.
     */
    lateinit var multipartMessageDetailTextContentView: MultipartMessageDetailMultipartContentView

    override fun findViews(context: Context) {

    }

    override fun newContentView(): MultipartMessageDetailMultipartContentView {
        // Stored before it is returned, so the field and the returned view are always the same
        // object.
        multipartMessageDetailTextContentView = MultipartMessageDetailMultipartContentView(context)
        return multipartMessageDetailTextContentView
    }


}
