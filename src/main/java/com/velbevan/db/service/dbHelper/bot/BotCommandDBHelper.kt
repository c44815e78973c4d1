/*
 * Maps bot commands to and from rows of the bot_command table. onCreate builds the table, and
 * onUpgrade creates it for databases whose schema is older than 631. In the companion,
 * getContentValues turns a BotCommand into a row and fromCursor turns a row back into one.
 * Localised text is stored as one JSON string in the i18n column and scopes as one comma-joined
 * string, so the two conversion methods must agree on both encodings.
 */
package com.velbevan.db.service.dbHelper.bot

import android.content.ContentValues
import android.database.Cursor
import com.velbevan.db.service.dbHelper.DBHelper
import com.selnotro.atwork.infrastructure.model.bot.BotCommand
import com.selnotro.atwork.infrastructure.model.i18n.CommonI18nInfoData
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.db.SQLiteDatabase
import com.velbevan.db.service.getStringOrNull

class BotCommandDBHelper : DBHelper {


    override fun onCreate(db: SQLiteDatabase) {
        // The table declares no primary key or unique constraint, so the same bot_id and command
        // pair can be stored in several rows.
        val sql = "CREATE TABLE $TABLE_NAME (bot_id text not null, domain_id text not null, command text not null, \n" +
                "                          name text not null, desc text, i18n text, icon text, \n" +
                "                          pinyin text, initial text, scopes text \n" +
                "                          );"

        db.execSQL(sql)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Databases below 631 get the table created here. Any exception from CREATE, such as the
        // table already existing, is printed and swallowed so the rest of the upgrade still runs.
        if (oldVersion < 631) {
            try {
                onCreate(db)
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    companion object {

        const val TABLE_NAME = "bot_command"

        /**
         * Columns are looked up by name, so column order does not matter as long as they are in
         * the projection. A null bot_id, domain_id, command or name makes checkNotNull throw
         * IllegalStateException.
         */
        fun fromCursor(cursor: Cursor): BotCommand {
            val botId = cursor.getStringOrNull("bot_id")
            val domainId = cursor.getStringOrNull("domain_id")
            val command = cursor.getStringOrNull("command")
            val name = cursor.getStringOrNull("name")
            val desc = cursor.getStringOrNull("desc")
            val i18nInfoData = cursor.getStringOrNull("i18n")
            val icon = cursor.getStringOrNull("icon")
            val pinyin = cursor.getStringOrNull("pinyin")
            val initial = cursor.getStringOrNull("initial")
            val scopes = cursor.getStringOrNull("scopes")

            checkNotNull(botId)
            checkNotNull(domainId)
            checkNotNull(command)
            checkNotNull(name)

            // The column holds the JSON that getContentValues wrote; when it is null, every
            // localised name and description comes back null.
            val i18nInfo = i18nInfoData?.let { JsonUtil.fromJson(it, CommonI18nInfoData::class.java) }

            // Scopes are split on commas, so "chat,group" becomes [chat, group]. An empty stored
            // string yields a one-element list holding an empty string, and null stays null.
            return BotCommand(domainId, botId, name, command = command, enName = i18nInfo?.enName, twName = i18nInfo?.twName, desc = desc, enDesc = i18nInfo?.enDesc, twDesc = i18nInfo?.twDesc, scopes = scopes?.split(","))

        }

        fun getContentValues(botCommand: BotCommand): ContentValues {
            val contentValues = ContentValues()
            contentValues.put("bot_id", botCommand.appId)
            contentValues.put("domain_id", botCommand.domainId)
            contentValues.put("command", botCommand.command)
            contentValues.put("name", botCommand.name)
            contentValues.put("desc", botCommand.desc)
            // The whole i18nInfo object is serialised to one JSON string, which fromCursor parses
            // back as CommonI18nInfoData.
            contentValues.put("i18n", JsonUtil.toJson(botCommand.i18nInfo))
            contentValues.put("icon", botCommand.icon)
            contentValues.put("pinyin", botCommand.pinyin)
            contentValues.put("initial", botCommand.initial)
            val botScopes = botCommand.scopes
            // A list such as [chat, group] is stored as "chat,group"; a null list stores null.
            contentValues.put("scopes", botScopes?.joinToString(","))
            return contentValues
        }
    }


}
