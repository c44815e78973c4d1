/*
 * Fills a file's card: the icon of its kind, its name and its size. A file past its expiry time
 * can no longer be fetched, so its name is dimmed.
 */
package com.selnotro.atwork.modules.chat.presenter

import androidx.core.content.ContextCompat

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IFileChatView
import com.selnotro.atwork.modules.file.util.FileMediaTypeUtil
import com.selnotro.atwork.utils.ChatMessageHelper

open class FileChatViewRefreshUIPresenter(private val fileChatView: IFileChatView) : IChatViewRefreshUIPresenter<FileTransferChatMessage>(fileChatView) {

    /**
     * The name's color once the file expired, as 0xAARRGGBB; unset uses the skin's secondary text
     * color.
     */
    private var expiredFileNameColor: Long? = null

    fun setExpiredFileNameColor(color: Long) {
        expiredFileNameColor = color
    }

    override fun refreshItemView(chatPostMessage: FileTransferChatMessage) {
        fileChatView.coverView().setImageResource(FileMediaTypeUtil.getFileTypeIcon(chatPostMessage))

        val titleView = fileChatView.titleView()
        titleView.text = chatPostMessage.name
        val context = titleView.context
        titleView.setTextColor(if (isExpired(chatPostMessage)) {
            expiredFileNameColor?.toInt() ?: ContextCompat.getColor(context, R.color.skin_secondary_text)
        } else {
            ContextCompat.getColor(context, R.color.skin_primary_text)
        })

        fileChatView.sizeView()?.text = ChatMessageHelper.getMBOrKBString(chatPostMessage.size)
    }

    private fun isExpired(message: FileTransferChatMessage): Boolean {
        return 0 < message.expiredTime && message.expiredTime < System.currentTimeMillis()
    }
}
