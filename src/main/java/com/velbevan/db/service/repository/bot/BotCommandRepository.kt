/*
 * Stores bot commands in the bot_command table and reads them back either as a flat list for one
 * bot id or grouped into BotCommandBearer objects for several ids. The batch writer first deletes
 * every command for the incoming app ids and then inserts all the bearers' commands inside one
 * transaction, so each bot's stored command set is replaced as a whole. Queries select rows by the
 * bot_id column and group them by each command's appId.
 */
package com.velbevan.db.service.repository.bot

import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.bot.BotCommandDBHelper
import com.selnotro.atwork.infrastructure.model.bot.BotCommand
import com.selnotro.atwork.infrastructure.model.bot.BotCommandBearer

object BotCommandRepository: W6sBaseRepository() {
    fun batchInsertBotCommandBearerListAndClean(botCommandBearerList: List<BotCommandBearer>) {
        val db = getWritableDatabase()

        db.beginTransaction()
        try {

        // 先删除
        this.deleteBotCommands(botCommandBearerList.map { it.appId })

        // The commands of all bearers are flattened into one list; each command keeps its own
        // appId, which the read side groups on.
        val botCommandList = botCommandBearerList.flatMap { bearer ->
            bearer.commands
        }

        botCommandList.forEach {
            this.insertOrUpdateBotCommand(it)
        }

            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun insertOrUpdateBotCommand(botCommand: BotCommand): Boolean {
        // 5 即 CONFLICT_REPLACE
        val operation = getWritableDatabase()
            .insertWithOnConflict(
                "bot_command",
                null,
                BotCommandDBHelper.getContentValues(botCommand),
                5
            )
        return -1L != operation
    }

    /**
     * 查询 BotCommand，按 appId 分组封装为 BotCommandBearer
     */
    fun queryBotCommandBearerList(botIdList: List<String>) : List<BotCommandBearer> {
        val botCommandList = queryBotCommandList(botIdList)

        // Example: commands with appIds A, B, A give two bearers in first-seen order, A with two
        // commands and B with one. Ids that have no rows get no bearer at all.
        val bCBearers = botCommandList
            .groupBy { command ->
                // 以 botId 为 key，封装数据
                command.appId
            }.map { (botId, commands) ->
                BotCommandBearer(
                    appId = botId,
                    commands = commands.toMutableList()
                )
            }

        return bCBearers
    }

    private fun queryBotCommandList(botIdList: List<String>) : List<BotCommand> {
        val botCommandList = mutableListOf<BotCommand>()
        val sql = "select * from bot_command" +
                "  where bot_id " +
                "in (${getInStringParams(botIdList)})"

        // The ids are already spliced into the SQL text, so the bind array is empty.
        getReadableDatabase().rawQuery(sql, arrayOf()).use { cursor ->
            while (cursor.moveToNext()) {
                val command = BotCommandDBHelper.fromCursor(cursor)
                botCommandList += command
            }
        }
        return botCommandList
    }

    fun queryBotCommandList(botId: String) : List<BotCommand> {
        val botCommandBearerList = mutableListOf<BotCommand>()
        getReadableDatabase().rawQuery(
            "select * from bot_command " +
                    " where bot_id = ?",
            arrayOf(botId)
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val command = BotCommandDBHelper.fromCursor(cursor)
                botCommandBearerList += command
            }
        }
        return botCommandBearerList
    }

    fun deleteBotCommands(botIds: List<String>): Boolean {
        val sql = "delete from bot_command" +
                "  where bot_id in (${getInStringParams(botIds)})"
        getWritableDatabase().execSQL(sql)
        // Always true, because failures from execSQL surface as exceptions.
        return true
    }

}
