/*
 * Shows a pinned rich-text message. init inflates the layout and binds the container. setData then
 * gives the message text, the activity and the container to JsonToRichTextUtil.showContentView,
 * which builds the content into llContainer.
 */
package com.selnotro.atwork.modules.pin.component

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.modules.richtext.utils.JsonToRichTextUtil

/**
 * The activity is kept because the rendering utility takes it as its first argument.
 */
class PinRichTextChatView(val activity: Activity) : RelativeLayout(activity as Context) {

    private lateinit var llContainer: LinearLayout

    init {
        findView()
        registerListener()
    }

    private fun findView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_pin_rich_text_chat, this)

        llContainer = findViewById(R.id.ll_container)
    }

    /**
     * Registers nothing, so this view has no click handling of its own.
     */
    private fun registerListener() {

    }

    /**
     * Only the message's text field is used for rendering, and the remaining arguments are passed
     * as false and null.
     */
    fun setData(message: RichTextChatMessage) {
        JsonToRichTextUtil.showContentView(
            activity,
            llContainer,
            message.text,
            false, null
        )
    }

}
