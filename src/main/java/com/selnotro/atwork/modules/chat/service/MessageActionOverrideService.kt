/*
 * Applies action messages, which carry the id of an earlier message in actionId, to the messages
 * they target. Actions whose target is in the same batch are folded into that target in memory.
 * The rest are matched against earlier messages looked up per chat, and the resulting overrides
 * are stored, cached and announced. An override is the action message itself, rewritten to take
 * the target's delivery id.
 */
@file:JvmName("MessageActionOverrideService")

package com.selnotro.atwork.modules.chat.service

import android.content.Context

import com.velbevan.cache.MessageCache
import com.velbevan.db.service.repository.MessageRepository
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.utils.ChatMessageHelper

import kotlinx.coroutines.runBlocking

/**
 * Blocks the calling thread until the suspend version finishes.
 */
fun checkMessageActionOverrideSync(context: Context, input: PostTypeMessage): PostTypeMessage? {
    return runBlocking {
        checkMessageActionOverride(context, input)
    }
}

fun checkMessagesActionOverrideSync(context: Context, input: List<PostTypeMessage>): List<PostTypeMessage> {
    return runBlocking {
        checkMessagesActionOverride(context, input)
    }
}

suspend fun checkMessageActionOverride(context: Context, input: PostTypeMessage): PostTypeMessage? {
    // Yields null when the input is itself an action message, because only non-action messages are
    // returned.
    return checkMessagesActionOverride(context, listOf(input)).singleOrNull()
}

suspend fun checkMessagesActionOverride(context: Context, input: List<PostTypeMessage>): List<PostTypeMessage> {
    val actionMessagePairList = input.partition { it.isActionMessage }
    val (actionMessages, notActionMessages) = actionMessagePairList

    // These actions target a message in this same batch, so they are applied in memory at the end
    // instead of being looked up.
    val messagesWithAfterAction = actionMessages.filter { aMsg ->
        notActionMessages.any { nMsg -> aMsg.actionId == nMsg.deliveryId }
    }

    val actionWithoutAfterMessageList = ArrayList(actionMessages).apply {
        removeAll(messagesWithAfterAction)
    }

    // Groups the remaining action ids by chat, keeping first-seen chat order, so the lookup
    // receives one id list per chat.
    val chatIdActionIdMap = linkedMapOf<String, MutableList<String>>()
    actionWithoutAfterMessageList.forEach {
        chatIdActionIdMap.getOrPut(it.contextChatId) { mutableListOf() }.add(it.actionId)
    }

    val actionIdMessagesMap = queryMessagesSuspend(context, chatIdActionIdMap)
    val needActionOverrideBeforeList = actionIdMessagesMap.flatMap { it.value }
    val actionOverrideList = actionOverrideMessages(needActionOverrideBeforeList, actionWithoutAfterMessageList)

    if (actionOverrideList.isNotEmpty()) {
        // Only ChatPostMessage overrides are written to the repository and cache and reported as
        // updated.
        val chatActionTargetList = actionOverrideList.filterIsInstance<ChatPostMessage>()
        MessageRepository.getInstance().batchInsertMessages(chatActionTargetList)

        chatActionTargetList.groupBy {
            it.contextChatId
        }.forEach {
            MessageCache.getInstance().replaceMessageList(it.key, it.value)
        }

        ChatMessageHelper.notifyMessageInChatUpdated(chatActionTargetList)
    }

    return filterMessagesActionOverride(notActionMessages, messagesWithAfterAction)
}

fun filterMessagesActionOverride(input: List<PostTypeMessage>, actionMessages: List<PostTypeMessage>):List<PostTypeMessage> {
    val actionOverrideBeforeList = actionOverrideMessages(input, actionMessages)

    return input.map { msg ->
        actionOverrideBeforeList.firstOrNull {
            // Matches on the rewritten delivery id, so a target with no newer action is returned
            // unchanged.
            it.deliveryId == msg.deliveryId
        } ?: msg
    }
}

// For each message, takes the latest action message targeting it and keeps it if it is newer than the message's refresh time
private fun actionOverrideMessages(input: List<PostTypeMessage>, actionMessages: List<PostTypeMessage>): ArrayList<PostTypeMessage> {
    val resultList = arrayListOf<PostTypeMessage>()

    input.forEach { msg ->
        actionMessages.filter { it.actionId == msg.deliveryId }.maxByOrNull { it.deliveryTime }?.let { longestActionMessage ->

            if (msg.refreshTime < longestActionMessage.deliveryTime) {
                // The action message is changed in place, not copied. Example: target refreshTime
                // 100 with actions delivered at 90 and 150 picks 150, and since 100 < 150 it is
                // kept.
                resultList.add(longestActionMessage.toActionTargetMessage())
            }
        }
    }

    return resultList
}

fun <T: PostTypeMessage> T.toActionTargetMessage(): T {
    this.deliveryId = this.actionId
    this.deliveryTime = this.actionTime

    return this
}
