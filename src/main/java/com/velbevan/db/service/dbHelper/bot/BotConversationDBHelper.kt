/*
 * Persists conversation bots in the conversation_bot table, one row per pair of bot and target
 * participant. onCreate builds the full table, and onUpgrade either creates it or adds later
 * columns step by step. In the companion, getContentValues flattens a Bot into columns and
 * fromCursor rebuilds it, nesting source, target, owner and security settings objects. The keyword
 * and allowed-IP lists are stored as Gson JSON arrays and decoded with the same type on the way
 * back.
 */
package com.velbevan.db.service.dbHelper.bot

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import com.velbevan.db.service.W6sDatabaseHelper
import com.velbevan.db.service.dbHelper.DBHelper
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.bot.BotInfo
import com.selnotro.atwork.infrastructure.model.bot.BotOwner
import com.selnotro.atwork.infrastructure.model.bot.BotSecuritySettings
import com.selnotro.atwork.infrastructure.model.bot.Source
import com.selnotro.atwork.infrastructure.model.bot.Target
import com.selnotro.atwork.infrastructure.model.i18n.CommonI18nInfoData
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.db.SQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velbevan.db.service.getIntOrNull
import com.velbevan.db.service.getLongOrNull
import com.velbevan.db.service.getStringOrNull

class BotConversationDBHelper: DBHelper{

    override fun onCreate(db: SQLiteDatabase) {
        // The composite primary key allows one row per bot_id and target_participant_id pair, and
        // both target_participant_id and target_participant_type must be non-null.
        val sql = "CREATE TABLE $TABLE_NAME (bot_id text not null, avatar text, name text, en_name text, i18n text, \n" +
                "                          pinyin text, initial text, type text, owner_id text, owner_domain text, \n" +
                "                          sort int, disabled int, create_time int, modify_time int, \n" +
                "                          source_participant_id text, source_participant_domain text, source_participant_type text, \n" +
                "                          conversation_id text, conversation_type text, \n" +
                "                          security_settings_allow_ips text,\n" +
                "                          security_settings_key_words text,\n" +
                "                          security_settings_secret text,\n" +
                "                          target_participant_id text not null, target_participant_domain text, target_participant_type text not null, \n" +
                "PRIMARY KEY(bot_id,target_participant_id) );"

        db.execSQL(sql)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // version records how far the schema has been brought, so each later step sees what
        // earlier steps did. A database below 631 gets the full current table and is marked 631,
        // then the 635 step still runs and calls addColumnToTable for columns onCreate has just
        // made.
        var version = oldVersion

        if (version < 631) {
            try {
                onCreate(db)
                version = 631
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Tables created from schema 631 up to 634 lack the English name and security settings
        // columns, which are added here.
        if (version < 635) {
            W6sDatabaseHelper.addColumnToTable(db, TABLE_NAME, "en_name", "text")
            W6sDatabaseHelper.addColumnToTable(db, TABLE_NAME, "security_settings_allow_ips", "text")
            W6sDatabaseHelper.addColumnToTable(db, TABLE_NAME, "security_settings_key_words", "text")
            W6sDatabaseHelper.addColumnToTable(db, TABLE_NAME, "security_settings_secret", "text")
        }

    }


    companion object {

        const val TABLE_NAME = "conversation_bot"

        /**
         * Every column is read by name and may be null, except bot_id, target_participant_id,
         * target_participant_domain and target_participant_type. If any of those four is null,
         * checkNotNull throws IllegalStateException.
         */
        fun fromCursor(cursor: Cursor): Bot {
            val botId = cursor.getStringOrNull("bot_id")
            val avatar = cursor.getStringOrNull("avatar")
            val name = cursor.getStringOrNull("name")
            val enName = cursor.getStringOrNull("en_name")
            val i18nInfoData = cursor.getStringOrNull("i18n")
            val pinyin = cursor.getStringOrNull("pinyin")
            val initial = cursor.getStringOrNull("initial")
            val type = cursor.getStringOrNull("type")
            val ownerId = cursor.getStringOrNull("owner_id")
            val ownerDomain = cursor.getStringOrNull("owner_domain")
            // Both values are nullable. In the built Bot, a null sort becomes -1 and disabled is
            // true only when the stored value is 1, so both 0 and null read as enabled.
            val sort = cursor.getIntOrNull("sort")
            val disabled = cursor.getIntOrNull("disabled")
            // A null create or modify time becomes -1L in the built Bot.
            val createTime = cursor.getLongOrNull("create_time")
            val modifyTime = cursor.getLongOrNull("modify_time")
            val sourceParticipantId = cursor.getStringOrNull("source_participant_id")
            val sourceParticipantDomain = cursor.getStringOrNull("source_participant_domain")
            val sourceParticipantType = cursor.getStringOrNull("source_participant_type")
            val targetParticipantId = cursor.getStringOrNull("target_participant_id")
            val targetParticipantDomain = cursor.getStringOrNull("target_participant_domain")
            val targetParticipantType = cursor.getStringOrNull("target_participant_type")

            // Both lists are held as JSON text and decoded further down; the secret is plain text.
            val securitySettingsAllowIpsStr = cursor.getStringOrNull("security_settings_allow_ips")
            val securitySettingsKeyWordsStr = cursor.getStringOrNull("security_settings_key_words")
            val securitySettingsSecret = cursor.getStringOrNull("security_settings_secret")

            checkNotNull(botId)
            checkNotNull(targetParticipantId)
            checkNotNull(targetParticipantDomain)
            checkNotNull(targetParticipantType)

            i18nInfoData?.let { JsonUtil.fromJson(it, CommonI18nInfoData::class.java) }

            // Each optional nested object is built inside runCatching with !! on its parts, so one
            // missing part turns that whole object into null rather than failing the read. For
            // example, a row with a source id and domain but no source type gives source = null,
            // and the owner follows the same rule.
            return Bot(
                source = runCatching {  Source(sourceParticipantId!!, sourceParticipantDomain!!, sourceParticipantType!!) }.getOrNull(),
                target = Target(targetParticipantId, targetParticipantDomain, targetParticipantType),
                botInfo = BotInfo(botId, runCatching { BotOwner(ownerDomain!!, ownerId!!) }.getOrNull(), name, enName, pinyin, initial, avatar, type),
                securitySettings = runCatching { BotSecuritySettings(securitySettingsSecret ?: "", securitySettingsKeyWordsStr.run {  when {
                    // A null or empty column gives an empty list; otherwise the text is parsed as
                    // a JSON string array. Malformed JSON throws inside runCatching, which makes
                    // securitySettings null. A missing secret becomes an empty string and does not
                    // drop the settings.
                    TextUtils.isEmpty(securitySettingsKeyWordsStr) -> {
                        arrayListOf<String>()
                    }

                    else -> Gson().fromJson<ArrayList<String>>(securitySettingsKeyWordsStr, object: TypeToken<ArrayList<String>>() {}.type)
                } }, securitySettingsAllowIpsStr.run {  when {
                    // Allowed IPs follow the same rule: null or empty gives an empty list, and any
                    // other text is parsed as a JSON string array.
                    TextUtils.isEmpty(securitySettingsAllowIpsStr) -> {
                        arrayListOf<String>()
                    }

                    else -> Gson().fromJson<ArrayList<String>>(securitySettingsAllowIpsStr, object: TypeToken<ArrayList<String>>() {}.type) }
                } ) }.getOrNull(),
                sort = sort?.let { it.toInt() } ?: -1,
                disabled = disabled?.let { 1 == it.toInt() } ?: false,
                createTime = createTime?.let { it.toLong() } ?: -1L,
                modifyTime = modifyTime?.let { it.toLong() } ?: -1L,
            )
        }

        /**
         * Builds the row for insert or update. fromCursor reads back every column written here
         * except conversation_id and conversation_type, which are not restored into the Bot.
         */
        fun getContentValues(bot: Bot): ContentValues {
            val contentValues = ContentValues()
            contentValues.put("bot_id", bot.id)
            contentValues.put("avatar", bot.avatar)
            contentValues.put("name", bot.name)
            contentValues.put("en_name", bot.enName)
            contentValues.put("pinyin", bot.botInfo.pinyin)
            contentValues.put("initial", bot.botInfo.initial)
            contentValues.put("type", bot.botInfo.type)
            contentValues.put("owner_id", bot.botInfo.owner?.ownerId)
            contentValues.put("owner_domain", bot.botInfo.owner?.ownerDomain)
            contentValues.put("sort", bot.sort)
            // fromCursor treats the row as disabled only when the stored value equals 1.
            contentValues.put("disabled", bot.disabled)
            contentValues.put("create_time", bot.createTime)
            contentValues.put("modify_time", bot.modifyTime)
            contentValues.put("source_participant_id", bot.source?.participantId)
            contentValues.put("source_participant_domain", bot.source?.participantDomain)
            contentValues.put("source_participant_type", bot.source?.participantType)
            contentValues.put("conversation_id", bot.conversation?.id)
            contentValues.put("conversation_type", bot.conversation?.type)
            contentValues.put("target_participant_id", bot.target?.participantId)
            contentValues.put("target_participant_domain", bot.target?.participantDomain)
            contentValues.put("target_participant_type", bot.target?.participantType)
            // Gson writes the lists as JSON arrays such as ["a","b"]. A null list, or null
            // security settings, is stored as the four-character string "null", not as SQL NULL.
            contentValues.put("security_settings_allow_ips", Gson().toJson(bot.securitySettings?.allowIps))
            contentValues.put("security_settings_key_words", Gson().toJson(bot.securitySettings?.keyWords))
            contentValues.put("security_settings_secret", bot.securitySettings?.secret)

            return contentValues
        }
    }


}
