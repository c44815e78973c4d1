/*
 * Records which bots belong to which conversation in the conversation_bot table, keyed by
 * target_participant_id and bot_id. The batch writer can clear a conversation's bots and then
 * inserts the given list, all in one transaction. Reading a conversation's list also fetches
 * commands from BotCommandRepository and attaches each bot's bearer.
 */
package com.velbevan.db.service.repository.bot

import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.bot.BotConversationDBHelper
import com.selnotro.atwork.infrastructure.model.bot.Bot

object BotConversationRepository : W6sBaseRepository() {

    /**
     * Because clean defaults to true, the given list replaces the conversation's bots; with false,
     * the listed bots are added or overwritten and all others stay. conversationId is used only by
     * the delete, and the inserted rows take their values from each Bot.
     */
    fun batchInsertConversationBotListOrClean(conversationId: String, botList: List<Bot>, clean: Boolean = true) {
        val db = getWritableDatabase()
        db.beginTransaction()
        try {

        if (clean) {
            //批量删除会话下的所有的 Bot
            BotConversationRepository.deleteConversationBots(conversationId)
        }

        botList.forEach {
            insertOrUpdateBotConversation(it)
        }

        db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun insertOrUpdateBotConversation(bot: Bot): Boolean {
        // 5 即 CONFLICT_REPLACE
        val operation = getWritableDatabase()
            .insertWithOnConflict(
                "conversation_bot",
                null,
                BotConversationDBHelper.getContentValues(bot),
                5
            )
        return -1L != operation
    }

    fun queryConversationBot(conversationId: String, botId: String): Bot? {
        var bot: Bot? = null
        val sql = "select * from conversation_bot" +
                "  where target_participant_id = ? and " +
                "bot_id = ?"

        getReadableDatabase().rawQuery(sql, arrayOf(conversationId, botId)).use { cursor ->
            if (cursor.moveToFirst()) {
                bot = BotConversationDBHelper.fromCursor(cursor)
            }
        }
        return bot
    }

    fun queryConversionBotList(conversationId: String): List<Bot> {
        val botList = mutableListOf<Bot>()
        val sql = "select * from conversation_bot" +
                "  where target_participant_id = ?"

        getReadableDatabase().rawQuery(sql, arrayOf(conversationId)).use { cursor ->
            while (cursor.moveToNext()) {
                val bot = BotConversationDBHelper.fromCursor(cursor)
                botList += bot
            }
        }

        // 先查下 botCommands
        val botIds = botList.map { bot ->
            bot.id
        }
        val botCommandBearerList = BotCommandRepository.queryBotCommandBearerList(botIds)
        // 再合并数据
        botList.forEach { bot ->
            bot.botCommandBearer = botCommandBearerList.firstOrNull { it.appId == bot.id }
        }

        return botList
    }

    fun deleteConversationBots(conversionId: String): Boolean {
        val operation = getWritableDatabase()
                .delete("conversation_bot", "target_participant_id = ?", arrayOf(conversionId))
        return -1 != operation
    }

    fun deleteConversationBot(conversionId: String, botId: String): Boolean {
        val operation = getWritableDatabase()
            .delete("conversation_bot",
                "target_participant_id = ? and " +
                        "bot_id = ?", arrayOf(conversionId, botId))
        return -1 != operation
    }

}
