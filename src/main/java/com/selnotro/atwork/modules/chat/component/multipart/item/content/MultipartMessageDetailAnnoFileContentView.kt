/*
 * Shows an annotated file message inside the multipart detail. refreshUI fills the chat file item
 * widget from the view binding with the file data, then shows the message's comment text beside
 * it.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content

import android.content.Context
import android.view.View

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemMultipartMessageDetailAnnoFileBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage

class MultipartMessageDetailAnnoFileContentView : MultipartMessageDetailBasicContentView<AnnoFileTransferChatMessage> {

    val binding: ItemMultipartMessageDetailAnnoFileBinding = inflate(ItemMultipartMessageDetailAnnoFileBinding::inflate)

    constructor(context: Context) : super(context)

    override fun findViews(context: Context) {
    }

    override fun refreshUI(message: AnnoFileTransferChatMessage) {
        // The cast passes the message to refreshFileItem as a plain file transfer message.
        binding.vChatFile.refreshFileItem(message as FileTransferChatMessage)
        // Hiding the status runs after refreshFileItem, so this is the last visibility written to
        // the view and no transfer status shows in the detail.
        binding.vChatFile.tvFileStatus.visibility = View.GONE

        // The comment text is assigned exactly as the message holds it.
        binding.tvComment.text = message.comment
    }

}
