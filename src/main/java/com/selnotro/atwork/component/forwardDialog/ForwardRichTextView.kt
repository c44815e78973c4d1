/*
 * The forward dialog's preview of a rich text message: its label and text.
 */
package com.selnotro.atwork.component.forwardDialog

import android.content.Context
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewForwardTextBinding
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage

class ForwardRichTextView(context: Context) : LinearLayout(context), IForwardMsg {

    val binding: ViewForwardTextBinding = inflate(ViewForwardTextBinding::inflate)

    override fun forwardMsg(message: ChatPostMessage) {
        // Only a RichTextChatMessage fills the row. Other message types leave the text unchanged.
        if (message is RichTextChatMessage) {
            // The bracketed R.string.rich_text_label comes first, then the message text. A null
            // text leaves just the label and ": ".
            binding.tvMsgContent.text = "[${context.getString(R.string.rich_text_label)}]: ${message.text ?: ""}"
        }
    }
}
