/*
 * Removes a bot from a conversation when invoked: it asks the server first, then deletes the local
 * record and the cached entry, and finally broadcasts the conversation's remaining cached bots.
 */
package com.selnotro.atwork.modules.bot.service

import android.content.Context

import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.data.local.cache.BotCache
import com.selnotro.atwork.modules.bot.data.local.localRemoveConversationBot
import com.selnotro.atwork.modules.bot.data.remote.remoteRemoveConversationBotSync
import com.selnotro.atwork.modules.bot.event.BotEventDispatcher

internal class RemoveBotAction(
    private val conversationContext: SourceContext,
    private val context: Context,
    private val bot: Bot
) : () -> Unit {
    override fun invoke() {
        // Both the source id and the participant type must be set; a missing one throws before any
        // removal starts.
        val conversationId = conversationContext.sourceId!!
        val participantType = conversationContext.sourceParticipantType?.stringValue()!!
        // If this remote call throws, the local store and cache are left unchanged.
        remoteRemoveConversationBotSync(context, bot.id, conversationId, participantType)
        localRemoveConversationBot(conversationId, bot.id)
        BotCache.removeBot(conversationId, bot)
        val botList = BotCache.getConversationBots(conversationId)
        // An absent cache entry is sent as an empty list, so listeners always receive a list.
        BotEventDispatcher.dispatchBotChangeEvent(context, botList ?: listOf())
    }
}
