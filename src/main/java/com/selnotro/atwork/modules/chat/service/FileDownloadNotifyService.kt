/*
 * A chat file was saved on the device from somewhere else than the chat (the picture viewer): the
 * message now shows as downloaded, in the database and in the open chat.
 */
package com.selnotro.atwork.modules.chat.service

import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.modules.chat.dao.ChatDaoService
import com.selnotro.atwork.modules.chat.util.ChatDetailExposeBroadcastSender

object FileDownloadNotifyService {

    @JvmStatic
    fun handleFileDownloadSuccessfullyNotify(message: FileTransferChatMessage) {
        message.setFileStatus(FileStatus.DOWNLOADED)
        ChatDaoService.getInstance().updateMessage(message)
        ChatDetailExposeBroadcastSender.refreshMessageListViewUI()
    }
}
