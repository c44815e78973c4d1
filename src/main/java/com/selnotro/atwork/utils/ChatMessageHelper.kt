/*
 * Small helpers around chat messages: who the other party of a message is, whether I sent it,
 * sizes as text, the tip shown under a rejected message, sending through the IM connection, and
 * the local broadcasts that tell open chat screens about received or changed messages.
 */
package com.selnotro.atwork.utils

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo
import com.selnotro.atwork.infrastructure.newmessage.message.Message
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.selnotro.atwork.modules.chat.util.SessionRefreshHelper
import com.selnotro.atwork.services.ImSocketService
import java.util.Locale

object ChatMessageHelper {

    @JvmStatic
    fun isSender(message: PostTypeMessage): Boolean {
        return LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext) == message.from
    }

    /**
     * The other party of the message: its receiver when I sent it, else its sender.
     */
    @JvmStatic
    fun getChatTarget(message: PostTypeMessage): UserHandleInfo {
        return UserHandleInfo().apply {
            if (isSender(message)) {
                mUserId = message.to
                mDomainId = message.mToDomain
            } else {
                mUserId = message.from
                mDomainId = message.mFromDomain
            }
        }
    }

    /**
     * "1.5MB" from a megabyte on, "12KB" below it.
     */
    @JvmStatic
    fun getMBOrKBString(size: Long): String {
        val kb = size / 1024.0
        return if (kb >= 1024) {
            String.format(Locale.ROOT, "%.1fMB", kb / 1024)
        } else {
            String.format(Locale.ROOT, "%.0fKB", maxOf(kb, 1.0))
        }
    }

    @JvmStatic
    fun getRejectTip(message: ChatPostMessage): String {
        return BaseApplicationLike.getResourceString(R.string.message_rejected)
    }

    /**
     * Prepares a message read from history or roaming for showing: whether it is mine, and a
     * sent state for my own messages that were stored while sending.
     */
    @JvmStatic
    fun dealWithChatMessage(context: Context, message: ChatPostMessage, isCameFromOnline: Boolean) {
        if (isSender(message)) {
            message.chatSendType = ChatSendType.SENDER
            if (ChatStatus.Sending == message.chatStatus && !isCameFromOnline) {
                message.chatStatus = ChatStatus.Sended
            }
        } else {
            message.chatSendType = ChatSendType.RECEIVER
        }
    }

    @JvmStatic
    fun sendMessage(message: Message) {
        ImSocketService.sendMessage(message)
    }

    /**
     * Hands a received message to the open chat screens.
     */
    @JvmStatic
    fun notifyMessageReceived(message: ChatPostMessage, isCameFromOnline: Boolean) {
        val intent = Intent(ChatDetailFragment.ACTION_MESSAGE_RECEIVED).putExtra(ChatDetailFragment.DATA_NEW_MESSAGE, message)
        LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(intent)
    }

    @JvmStatic
    fun notifyMessageInChatUpdated(messages: List<ChatPostMessage>) {
        messages.forEach { ChatDetailFragment.notifyMessageUpdated(it) }
    }

    /**
     * The discussion no longer has a notice: the session list drops it from its preview.
     */
    @JvmStatic
    fun notifyDiscussionNoticeEmpty(discussionId: String) {
        SessionRefreshHelper.notifyRefreshSession()
    }
}
