/*
 * The forward dialog's preview of a shared document: its label and name.
 */
package com.selnotro.atwork.component.forwardDialog

import android.content.Context
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewForwardTextBinding
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage

class ForwardDocView(context: Context) : LinearLayout(context), IForwardMsg {

    val binding: ViewForwardTextBinding = inflate(ViewForwardTextBinding::inflate)

    override fun forwardMsg(message: ChatPostMessage) {
        // Only a DocChatMessage fills the row. Any other message type leaves the text as it was.
        if (message is DocChatMessage) {
            // The text is the R.string.file label in brackets, then the name. A null name leaves
            // only the bracketed label and ": ".
            binding.tvMsgContent.text = "[${context.getString(R.string.file)}]: ${message.name ?: ""}"
        }
    }
}
