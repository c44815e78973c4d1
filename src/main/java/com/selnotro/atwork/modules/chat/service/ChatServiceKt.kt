/*
 * Recalls or deletes chat messages over HTTP and looks up messages by session, checking the
 * in-memory cache before the database. Undo and remove build their requests from the message's
 * destination fields plus a fresh random UUID, and throw on the first failed response. The query
 * helpers merge cache and database hits sorted by delivery time. Suspend variants run the lookups
 * on the IO dispatcher, one concurrent lookup per session.
 */
package com.selnotro.atwork.modules.chat.service

import android.content.Context
import com.velbevan.cache.MessageCache
import com.velbevan.db.service.repository.MessageRepository
import com.selnotro.atwork.api.sdk.message.MessageSyncNetService
import com.selnotro.atwork.api.sdk.message.model.RemoveMessageRequest
import com.selnotro.atwork.api.sdk.message.model.UndoMessageRequest
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.HasMediaChatPostMessage
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.modules.discussion.manager.DiscussionTodoManager
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 使用 http 来提供撤回
 *
 */
fun undoMessageWithHttpSync(context: Context, chatPostMessage: ChatPostMessage) {

    val result = MessageSyncNetService.undoMessage(context, chatPostMessage.toUndoMessageRequest())

    LogUtil.v("[http] undoMessage -> $result")

    // A failed result becomes a thrown exception, so callers see failure only by catching it.
    if (!result.isRequestSuccess) {
        throw NetworkHttpResultErrorHandler.toException(result)
    }
}

/**
 * 使用 http 来提供删除
 *
 */
fun removeMessageWithHttpSync(context: Context, chatPostMessages: List<ChatPostMessage>) {

    // One request per message, with media messages flagged; the loop stops at the first failure,
    // so earlier messages stay removed.
    for (chatPostMessage in chatPostMessages) {
        val result = MessageSyncNetService.removeRemoteMessage(context, chatPostMessage.toRemoveMessageRequest(), chatPostMessage is HasMediaChatPostMessage)

        LogUtil.v("[http] undoMessage -> $result")

        if (!result.isRequestSuccess) {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }
}


private fun ChatPostMessage.toUndoMessageRequest(): UndoMessageRequest {
    val request = UndoMessageRequest(this.mToDomain, this.mToType.stringValue(), this.to, UUID.randomUUID().toString(), this.deliveryId)

    val needRecallTodoId = runBlocking {
        DiscussionTodoManager.getTodoId(this@toUndoMessageRequest)
    }?.takeIf { it.isNotEmpty() }
    if (needRecallTodoId != null) {
        request.recallTodoId = needRecallTodoId
    }

    return request
}


private fun ChatPostMessage.toRemoveMessageRequest(): RemoveMessageRequest {
    return RemoveMessageRequest(this.to, this.mToDomain, this.mToType.stringValue(), UUID.randomUUID().toString(), this.deliveryId)
}


fun queryMessageSync(context: Context, sessionId: String, msgId: String?): ChatPostMessage? {
    // A null msgId returns null without touching the cache or the database.
    msgId ?: return null

    val message = MessageCache.getInstance().queryMessage(sessionId, msgId) ?: MessageRepository.getInstance().queryMessage(context, sessionId, msgId)
    return message
}


fun queryMessagesSync(context: Context, sessionId: String, msgIds: List<String>): List<ChatPostMessage> {

    val listFromCache = MessageCache.getInstance().queryMessages(sessionId, msgIds)

    // Only ids missing from the cache go to the database; for ids a, b, c with a and c cached,
    // only b is queried.
    val needsQueryDbIds = msgIds.filter {
        !listFromCache.any { msg -> msg.deliveryId == it }
    }

    if (needsQueryDbIds.isEmpty()) {
        return listFromCache.sortedBy { it.deliveryTime }

    } else {
        val listFromDb = MessageRepository.getInstance().queryMessages(context, sessionId, needsQueryDbIds)

        // The result is ordered by deliveryTime, not by the order of msgIds.
        return listFromCache.plus(listFromDb).sortedBy { it.deliveryTime }
    }
}


suspend fun queryMessagesSuspend(context: Context, sessionId: String, msgIds: List<String>): List<ChatPostMessage> {
    return withContext(Dispatchers.IO) {
        queryMessagesSync(context, sessionId, msgIds)
    }
}


suspend fun queryMessagesSuspend(context: Context, msgIdsMap: Map<String, List<String>>): Map<String, List<ChatPostMessage>> {
    return withContext(Dispatchers.IO) {
        msgIdsMap.map {
            // Each session gets its own async lookup; associate awaits them in map order and keys
            // the result by session id.
            async {
                val sessionId = it.key
                val msgIds = it.value
                sessionId to queryMessagesSuspend(context, sessionId, msgIds)
            }
        }.associate { it.await() }
    }
}
