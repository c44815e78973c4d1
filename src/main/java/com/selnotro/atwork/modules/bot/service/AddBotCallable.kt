/*
 * Adds a bot to a conversation on the server, attaches that bot's commands fetched remotely, then
 * stores the returned bot list locally and in BotCache and announces the change. Callers run it
 * through invoke() and get back the server's list.
 */
package com.selnotro.atwork.modules.bot.service

import android.content.Context
import com.velbevan.ktx.collection.singleList
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.data.local.cache.BotCache
import com.selnotro.atwork.modules.bot.data.local.localBatchPutConversationBotListOrClean
import com.selnotro.atwork.modules.bot.data.remote.remoteAddConversionBotSync
import com.selnotro.atwork.modules.bot.event.BotEventDispatcher

internal class AddBotCallable(
    private val conversationContext: SourceContext,
    private val context: Context,
    private val bot: Bot,
) : () -> List<Bot> {
    override fun invoke(): List<Bot> {
        // A missing conversation id or participant type throws NullPointerException here, before
        // any remote call is made.
        val conversationId = conversationContext.sourceId!!
        val conversationType = conversationContext.sourceParticipantType?.stringValue()!!

        val botsTmp = remoteAddConversionBotSync(context, conversationId, conversationType, bot)
        val botCommandsTmp = BotManager.queryBotCommandsRemoteSync(context, bot.id.singleList())

        val botInBotList = botsTmp.firstOrNull { it.id == bot.id }
        // single() requires exactly one command entry for the one queried id. If the bot is absent
        // from the returned list, nothing is attached.
        botInBotList?.botCommandBearer = botCommandsTmp.single()

        localBatchPutConversationBotListOrClean(conversationId, botsTmp, false)

        BotCache.addBots(conversationId, botsTmp)

        val bots = BotCache.getConversationBots(conversationId)

        // Listeners get the whole cached list for the conversation, while the caller gets only the
        // server response.
        BotEventDispatcher.dispatchBotChangeEvent(context, bots ?: emptyList())
        return botsTmp
    }
}
