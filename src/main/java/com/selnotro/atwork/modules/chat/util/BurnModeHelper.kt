/*
 * Burn-after-reading: while burn mode is on, what the user sends is deleted from every device once
 * its deletion time (deletion_on) has passed. A burned message no longer shows its content: lists
 * take it out, and the chat shows a tip in its place.
 */
package com.selnotro.atwork.modules.chat.util

import com.velbevan.db.service.repository.MessageRepository
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity

object BurnModeHelper {

    /**
     * New messages are sent burning while the chat screen is in burn mode.
     */
    @JvmStatic
    fun isBurnMode(): Boolean = ChatDetailActivity.sIsBurnMode

    @JvmStatic
    fun isMsgExpired(message: ChatPostMessage): Boolean {
        return message.isBurn && 0 < message.mDeletionOn && message.mDeletionOn <= TimeUtil.getCurrentTimeInMillis()
    }

    /**
     * Takes the expired burn messages out of the list and deletes them locally.
     */
    @JvmStatic
    fun checkMsgExpired(messages: List<ChatPostMessage>) {
        checkMsgExpiredAndRemove(messages as MutableList<ChatPostMessage>, true)
    }

    /**
     * Takes the expired burn messages out of the list and returns them, for the chat to show as
     * tips; with removeLocal they are also deleted from the database.
     */
    @JvmStatic
    fun checkMsgExpiredAndRemove(messages: MutableList<ChatPostMessage>, removeLocal: Boolean): List<ChatPostMessage> {
        val expired = messages.filter { isMsgExpired(it) }
        if (expired.isEmpty()) {
            return emptyList()
        }
        messages.removeAll(expired)
        if (removeLocal) {
            expired.forEach {
                MessageRepository.getInstance().removeMessage(it.getChatTarget().mUserId, it.deliveryId)
            }
        }
        return expired
    }
}
