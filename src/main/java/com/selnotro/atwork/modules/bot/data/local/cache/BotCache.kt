/*
 * Holds an in-memory map from participant id to the bots in that conversation, so callers can read
 * bots and their command bearers without the database. Each list is mutable. putBot appends one
 * bot, putBots replaces the list with a copy, addBots merges, and removeBot drops one entry.
 * Command bearers are stored on the Bot objects themselves, so updating them changes every
 * conversation that holds the same object.
 */
package com.selnotro.atwork.modules.bot.data.local.cache

import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.bot.BotCommandBearer

object BotCache {

    /**
     * 对话内的
     */
    private val conversationBotMappings: HashMap<String, MutableList<Bot>> = hashMapOf()


    fun clear() {
        conversationBotMappings.clear()
    }

    fun getConversationBot(participantId: String, botId: String) =
        getConversationBots(participantId)?.find { it.id == botId }

    fun getConversationBots(participantId: String) =
        conversationBotMappings[participantId]

    fun getBotCommands(botId: String): BotCommandBearer? {
        // Scans all conversations and takes the first bot with that id in map iteration order.
        // Conversations after it are never read.
        val bot = conversationBotMappings.values.filterNotNull().flatten().firstOrNull { it.id == botId }

        return bot?.botCommandBearer
    }

    fun updateAllBotCommands(botCommandBearerList: List<BotCommandBearer>) {

        val allBots = conversationBotMappings.values.filterNotNull().flatten()

        // A bearer belongs to a bot when its appId equals bot.id. Bots with no matching bearer
        // keep the one they have.
        allBots.filter { bot -> return@filter botCommandBearerList.any { it.appId == bot.id } }
            .forEach { bot ->
                val botCommandBearer = botCommandBearerList.firstOrNull { bot.id == it.appId }
                if (botCommandBearer !== null) {
                    bot.botCommandBearer = botCommandBearer
                }
            }
    }


    fun putBot(participantId: String, bot: Bot) {
        conversationBotMappings.getOrPut(participantId) {
            mutableListOf()
        }.add(bot)
    }

    fun putBots(participantId: String, bots: List<Bot>) {
        conversationBotMappings[participantId] = bots.toMutableList()
    }

    fun addBots(participantId: String, bots: List<Bot>) {
        val originBots =
            conversationBotMappings.getOrPut(participantId) {
                mutableListOf()
            }

        // Incoming bots win over stored ones with the same botInfo.id. For example, adding [A', C]
        // onto [A, B] gives [A', C, B].
        val botsMap = bots.associateBy { it.botInfo.id }

        conversationBotMappings[participantId] = bots.toMutableList().apply {
            addAll(originBots.filter { !botsMap.containsKey(it.botInfo.id) })
        }
    }

    fun removeBot(participantId: String, bot: Bot) {
        conversationBotMappings[participantId]?.remove(bot)
    }
}
