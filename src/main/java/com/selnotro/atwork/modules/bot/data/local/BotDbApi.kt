/*
 * Local storage for bots. Each function passes its arguments unchanged to
 * BotConversationRepository, which holds the bots attached to each conversation, or to
 * BotCommandRepository, which holds command bearers per bot. It returns whatever the repository
 * returns and adds no logic of its own.
 */
package com.selnotro.atwork.modules.bot.data.local

import com.velbevan.db.service.repository.bot.BotCommandRepository
import com.velbevan.db.service.repository.bot.BotConversationRepository
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.bot.BotCommandBearer

fun localGetConversationBot(conversationId: String, botId: String) =
    BotConversationRepository.queryConversationBot(conversationId, botId)

fun localGetConversationBots(conversationId: String) =
    BotConversationRepository.queryConversionBotList(conversationId)

fun localRemoveConversationBot(conversationId: String, botId: String) =
    BotConversationRepository.deleteConversationBot(conversationId, botId)

/**
 * clean defaults to true. The flag is passed straight through, so the repository decides what
 * cleaning removes.
 */
fun localBatchPutConversationBotListOrClean(conversationId: String, botList: List<Bot>, clean: Boolean = true) {
    BotConversationRepository.batchInsertConversationBotListOrClean(conversationId, botList, clean)
}

fun localBotCommandList(botId: String) =
    BotCommandRepository.queryBotCommandList(botId)

fun localBatchPutBotCommandBearerListAndClean(botCommandBearerList: MutableList<BotCommandBearer>) {
    BotCommandRepository.batchInsertBotCommandBearerListAndClean(botCommandBearerList)
}
