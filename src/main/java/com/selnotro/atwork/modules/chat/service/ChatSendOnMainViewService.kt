/*
 * Sends a message the user made: it is stored as Sending, its chat's session shows it at once, and
 * it goes to the IM connection, which marks it sent when the server acknowledges it.
 */
package com.selnotro.atwork.modules.chat.service

import android.content.Context

import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.dao.ChatDaoService
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.services.ImSocketService
import com.w6s.ctxApp

object ChatSendOnMainViewService {

    /**
     * @param context may be null; the application context is used then
     */
    @JvmStatic
    fun sendNewMessageToIM(context: Context?, message: ChatPostMessage) {
        val ctx = context ?: ctxApp
        message.chatStatus = ChatStatus.Sending
        ChatDaoService.getInstance().insertOrUpdateMessage(ctx, message)
        ChatSessionDataWrap.getInstance().asyncReceiveMessage(message, true)
        ImSocketService.sendMessage(message)
    }
}
