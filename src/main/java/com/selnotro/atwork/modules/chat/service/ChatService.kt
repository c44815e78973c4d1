/*
 * Read state and history of chats. Read receipts go out over the IM socket when the user reads a
 * chat, and come in from the other party (my messages become "read") or from my other devices
 * (the chat becomes read here too). Roaming history is pulled over HTTP in pages and handed back
 * on the main thread.
 */
package com.selnotro.atwork.modules.chat.service

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.db.service.repository.UnreadMessageRepository
import com.selnotro.atwork.api.sdk.message.MessageAsyncNetService
import com.selnotro.atwork.api.sdk.message.model.MessagesResult
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.ReceiptMessage
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.ack.AckPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.event.UndoEventMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.modules.chat.dao.ChatDaoService
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.data.remote.ChatRomainMessageNetApi
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.selnotro.atwork.modules.chat.util.SessionRefreshHelper
import com.selnotro.atwork.services.ImSocketService
import com.w6s.getCoroutineScope
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ChatService {

    /**
     * The chat (an app opened from a notice) whose messages pulled offline count as read at once;
     * cleared when the offline pull ends.
     */
    @JvmField
    @Volatile
    var sMakeOfflineMsgReadId: String = ""

    /**
     * Pages through the chat's roaming history between beginTime and endTime (-1 for open).
     *
     * @param queryAfter "last_in" pages back from endTime, "first_in" forward from beginTime
     * @param clearLocalFirst the chat's stored messages are dropped once the history is fetched, before the first page is kept
     * @param repairPatch keeps asking while a page has fewer showable messages than count
     */
    @JvmStatic
    fun queryRoamingMessages(context: Context, domainId: String?, participantType: ParticipantType?, identifier: String?, beginTime: Long, endTime: Long,
                             syncType: String?, firstInDeliveryTime: String?, queryAfter: String, count: Int, clearLocalFirst: Boolean, repairPatch: Boolean,
                             listener: MessageAsyncNetService.GetRoamingMessageListener) {
        context.getCoroutineScope().launch(mainDispatcher) {
            val result = withContext(ioDispatcher) {
                val fetched = ChatRomainMessageNetApi.queryRoamingMessagesSync(context, syncType, firstInDeliveryTime, queryAfter, beginTime, endTime, identifier, participantType, domainId, count, repairPatch)
                if (fetched.success && clearLocalFirst && null != identifier) {
                    MessageRepository.getInstance().removeMessages(identifier)
                }
                fetched
            }

            if (result.success) {
                listener.getHistoryMessageSuccess(ArrayList(result.chatPostMessageDisplayList), result.getPoleTimestamp(queryAfter), result.realOfflineMsgSize, result.getMaxTimeStamp())
            } else {
                val httpResult = result.httpResult
                listener.networkFail(httpResult?.resultResponse?.status ?: httpResult?.status ?: -1, httpResult?.resultResponse?.message ?: httpResult?.error ?: "")
            }
        }
    }

    /**
     * Sets the read state of a message pulled from the server: my own messages and those of the
     * chat named in sMakeOfflineMsgReadId are read; a read receipt's ids go into the result's
     * receipts, with the reader.
     */
    @JvmStatic
    fun handleOfflineMessageReadStatus(receiptMessages: MutableList<ReceiptMessage>, message: PostTypeMessage, messagesResult: MessagesResult) {
        if (message is AckPostMessage) {
            if (AckPostMessage.AckType.READ == message.type) {
                message.getAckIds()?.forEach { ackId ->
                    messagesResult.receipts[ackId] = message.from
                }
            }
            return
        }

        if (message !is ChatPostMessage) {
            return
        }

        if (message.isFromSelf || (sMakeOfflineMsgReadId.isNotEmpty() && sMakeOfflineMsgReadId == message.getChatTarget().mUserId)) {
            message.read = ReadStatus.AbsolutelyRead
        }
    }

    /**
     * I read these messages of the chat: tells the sender (and my other devices) through a read
     * receipt, and clears them from the chat's unread count.
     */
    @JvmStatic
    fun sendSessionReceiptsSync(context: Context, session: Session, unreadIds: Set<String>) {
        if (unreadIds.isEmpty()) {
            return
        }
        val loginUser = LoginUserInfo.getInstance().getLoginUserBasic(context)
        val ack = AckPostMessage.createReadAckPostMessage(ArrayList(unreadIds), loginUser.mUserId, ParticipantType.User, loginUser.mDomainId,
                session.identifier, session.type.toParticipantType(), session.mDomainId, 0, "")
        ImSocketService.sendMessage(ack)

        UnreadMessageRepository.getInstance().batchRemoveUnread(session.identifier, HashSet(unreadIds))
        ChatSessionDataWrap.getInstance().clearUnread(session.identifier)
    }

    /**
     * A read receipt came in. From one of my devices: the chat is read here too. From someone
     * else: the messages of mine it names are now read.
     */
    @JvmStatic
    fun receiveReadAck(context: Context, ack: AckPostMessage) {
        if (AckPostMessage.AckType.READ != ack.type) {
            return
        }
        val ackIds = ack.getAckIds() ?: return
        val loginUserId = LoginUserInfo.getInstance().getLoginUserId(context)

        if (loginUserId == ack.from) {
            val chatId = ack.conversationId ?: ack.to
            UnreadMessageRepository.getInstance().batchRemoveUnread(chatId, HashSet(ackIds))
            ChatSessionDataWrap.getInstance().clearUnread(chatId)
            return
        }

        // In a one-to-one chat the messages are filed under the reader; in a group, under it.
        val chatId = if (ParticipantType.Discussion == ack.conversationType) ack.conversationId else ack.from
        val messages = MessageRepository.getInstance().queryMessages(context, chatId, ackIds)
        messages.filter { it.isFromSelf && ReadStatus.AbsolutelyRead != it.read }.forEach {
            it.read = ReadStatus.AbsolutelyRead
            MessageRepository.getInstance().insertOrUpdateMessage(context, chatId, it)
        }
        LogUtil.d("[im] read receipt from ${ack.from} for ${ackIds.size} messages")
        ChatDetailFragment.notifyMessagesRead(chatId, ackIds)
        SessionRefreshHelper.notifyRefreshSession()
    }

    /**
     * Messages were taken back (by their sender, or by me on another device): they show as undone
     * wherever they are, and an open chat is told.
     */
    @JvmStatic
    fun receiveUndo(context: Context, undo: UndoEventMessage) {
        val envIds = undo.mEnvIds ?: return
        val chatId = undo.getChatTarget().mUserId
        MessageRepository.getInstance().queryMessages(context, chatId, envIds).forEach {
            it.chatStatus = ChatStatus.UnDo
            MessageRepository.getInstance().insertOrUpdateMessage(context, chatId, it)
        }
        ChatSessionDataWrap.getInstance().getSession(chatId, null)?.let { session ->
            if (envIds.contains(session.lastMessageId)) {
                session.lastMessageText = context.getString(R.string.msg_undo_session_tip)
                ChatDaoService.getInstance().sessionRefresh(session)
                SessionRefreshHelper.notifyRefreshSession()
            }
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ChatDetailFragment.ACTION_UNDO_MESSAGE_RECEIVED).putExtra(ChatDetailFragment.DATA_NEW_MESSAGE, undo))
    }
}
