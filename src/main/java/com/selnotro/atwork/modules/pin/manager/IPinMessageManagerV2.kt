/*
 * Declares pin and unpin operations on a chat message within a session, plus a check over chat
 * detail features that takes a UI callback; doUnpin suspends and returns the HTTP result directly.
 */
package com.selnotro.atwork.modules.pin.manager

import android.content.Context
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

interface IPinMessageManagerV2 {
    suspend fun doUnpin(context: Context, session: Session, message: ChatPostMessage): HttpResult?

    fun unpin(context: Context, session: Session, message: ChatPostMessage, needTip: Boolean)

    fun pin(context: Context, session: Session, message: ChatPostMessage)

    fun checkPinChatDetailFeature(sessionId: String, features: MutableList<ChatDetailFeature>, uiBlock: () -> Unit)
}
