/*
 * Base for the typed content views of multipart detail rows. Each subclass builds its views in
 * findViews and draws a message in refreshUI.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage

abstract class MultipartMessageDetailBasicContentView<T: ChatPostMessage> : FrameLayout {

    /**
     * findViews runs inside this constructor, before any subclass property initializer, so
     * subclass fields with initializers are not yet set while it runs.
     */
    constructor(context: Context): super(context) {
        findViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        findViews(context)
    }


    abstract fun findViews(context: Context)

    abstract fun refreshUI(message: T)

}
