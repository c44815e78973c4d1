/*
 * Follows the upload of what a chat message carries (a picture, a file, a voice, a video): shows
 * its progress in the chat, and once the media center has it, puts its media id on the message and
 * sends the message; if the upload fails the message shows as not sent.
 */
package com.selnotro.atwork.modules.chat.service.upload

import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.HasFileStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.modules.chat.dao.ChatDaoService
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.selnotro.atwork.modules.chat.service.ChatSendOnMainViewService
import com.w6s.ctxApp

/**
 * One listener belongs to one message; session is used only to take the message off its chat's
 * list of files in transit. Either upload callback unregisters it from MediaCenterNetManager.
 */
open class ImageMediaUploadListener(private val session: Session?, private val message: ChatPostMessage) : MediaCenterNetManager.MediaUploadListener {

    /**
     * The delivery id is what ties this listener to its message.
     */
    override fun getMsgId(): String = message.deliveryId

    /**
     * Pictures, files and voices have their own upload types. Any other message, a short video
     * included, is uploaded as COMMON_FILE.
     */
    override fun getType(): MediaCenterNetManager.UploadType = when (message) {
        is ImageChatMessage -> MediaCenterNetManager.UploadType.CHAT_IMAGE
        is FileTransferChatMessage -> MediaCenterNetManager.UploadType.CHAT_FILE
        is VoiceChatMessage -> MediaCenterNetManager.UploadType.VOICE
        else -> MediaCenterNetManager.UploadType.COMMON_FILE
    }

    /**
     * The media id is set through each concrete type because each message class has its own
     * mediaId property.
     */
    override fun uploadSuccess(mediaInfo: String?) {
        // The listener unregisters before anything else, so no later callback reaches a message
        // that has already been sent.
        MediaCenterNetManager.removeMediaUploadListener(this)
        when (message) {
            is ImageChatMessage -> message.mediaId = mediaInfo
            is FileTransferChatMessage -> message.mediaId = mediaInfo
            is VoiceChatMessage -> message.mediaId = mediaInfo
            is MicroVideoChatMessage -> message.mediaId = mediaInfo
        }
        (message as? HasFileStatus)?.setFileStatus(FileStatus.SENDED)
        // The message leaves the chat's files-in-transit list before it is sent.
        session?.identifier?.let { ChatSessionDataWrap.getInstance().removeChatInFileStreaming(it, message.deliveryId) }
        // Sending stores the message as Sending and shows it in its session, so nothing is saved
        // here before the call.
        ChatSendOnMainViewService.sendNewMessageToIM(ctxApp, message)
    }

    /**
     * A failure marks the file SEND_FAIL and the message Not_Send, and takes the message off the
     * files-in-transit list. The message is then saved and shown as not sent; doRefreshView is not
     * read.
     */
    override fun uploadFailed(errorCode: Int, errorMsg: String?, doRefreshView: Boolean) {
        MediaCenterNetManager.removeMediaUploadListener(this)
        (message as? HasFileStatus)?.setFileStatus(FileStatus.SEND_FAIL)
        message.chatStatus = ChatStatus.Not_Send
        session?.identifier?.let { ChatSessionDataWrap.getInstance().removeChatInFileStreaming(it, message.deliveryId) }
        ChatDaoService.getInstance().updateMessage(message)
        ChatDetailFragment.notifyMessageSendStatus(message)
    }

    override fun uploadProgress(progress: Double) {
        // Progress is truncated to an integer, so 42.7 is shown as 42.
        val percent = progress.toInt()
        // Only pictures, files and short videos keep a progress value. A voice still causes the
        // notify below, but nothing on it changes.
        when (message) {
            is ImageChatMessage -> message.progress = percent
            is FileTransferChatMessage -> message.progress = percent
            is MicroVideoChatMessage -> message.progress = percent
        }
        ChatDetailFragment.notifyMessageProgress(message)
    }
}
