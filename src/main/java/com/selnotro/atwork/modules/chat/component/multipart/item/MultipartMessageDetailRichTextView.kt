/*
 * Pairs the carrier view with rich text messages. It needs an Activity rather than a plain
 * Context, and it keeps the content view it creates in a field for direct access.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item

import android.app.Activity
import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailRichTextContentView

/**
 * The activity is handed to the base as its context, which newContentView later relies on.
 */
class MultipartMessageDetailRichTextView(val activity: Activity) : MultipartMessageDetailBasicCarrierView<RichTextChatMessage, MultipartMessageDetailRichTextContentView>(activity) {

    /**
     * Unset until newContentView runs. Reading it earlier throws
     * UninitializedPropertyAccessException, and each call replaces it.
     */
    lateinit var multipartMessageDetailRichTextContentView: MultipartMessageDetailRichTextContentView

    override fun findViews(context: Context) {

    }

    override fun newContentView(): MultipartMessageDetailRichTextContentView {
        // The cast succeeds only while the view's context is the Activity given to the
        // constructor. Any other Context here throws ClassCastException.
        multipartMessageDetailRichTextContentView = MultipartMessageDetailRichTextContentView(context as Activity)
        return multipartMessageDetailRichTextContentView
    }
}
