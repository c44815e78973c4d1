/*
 * Fills the shared icon, title and content layout for a file transfer message: an icon picked from
 * the file type, the file name as the title, and the size formatted by ChatMessageHelper into an
 * MB or KB string.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content.commonMedia

import android.content.Context

import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.modules.file.util.FileMediaTypeUtil
import com.selnotro.atwork.utils.ChatMessageHelper

class MultipartMessageDetailFileContentView(context: Context): MultipartMessageDetailCommonMediaContentView<FileTransferChatMessage>(context) {

    override fun refreshUI(message: FileTransferChatMessage) {
        binding.ivIconFlag.setImageResource(FileMediaTypeUtil.getFileTypeIcon(message))
        binding.tvTitle.text = message.name
        binding.tvContent.text = ChatMessageHelper.getMBOrKBString(message.size)
    }

}
