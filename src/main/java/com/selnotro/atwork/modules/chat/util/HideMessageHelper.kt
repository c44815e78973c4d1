/*
 * A message the user hid ("delete for me") stays in the database with the Hide status so a later
 * pull does not bring it back; lists of messages leave such messages out.
 */
package com.selnotro.atwork.modules.chat.util

import com.velbevan.db.service.repository.MessageRepository
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.w6s.ctxApp

object HideMessageHelper {

    @JvmStatic
    fun isHidden(message: ChatPostMessage): Boolean {
        if (ChatStatus.Hide == message.chatStatus) {
            return true
        }
        val local = MessageRepository.getInstance().queryMessage(ctxApp, message.getChatTarget().mUserId, message.deliveryId)
        return ChatStatus.Hide == local?.chatStatus
    }

    /**
     * Takes the hidden messages out of the list.
     */
    @JvmStatic
    fun hideMessageList(messages: List<ChatPostMessage>) {
        (messages as MutableList<ChatPostMessage>).removeAll { isHidden(it) }
    }

    /**
     * Hides the messages for this user: they stay stored with the Hide status.
     */
    @JvmStatic
    fun hideMessages(messages: List<ChatPostMessage>) {
        messages.forEach {
            it.chatStatus = ChatStatus.Hide
            MessageRepository.getInstance().insertOrUpdateMessage(ctxApp, it)
        }
    }
}
