/*
 * The message tags of each app (service account): a row per app with its tag list as JSON.
 */
package com.velbevan.db.service.repository

import com.velbevan.db.service.W6sBaseRepository
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.db.SQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.w6s.module.MessageTags

/**
 * Hands out one shared instance through getInstance. Each method reaches the table through db(),
 * so no separate setup call is needed before the first read or write.
 */
class MessageTagsRepository : W6sBaseRepository() {

    /**
     * Runs the create statement on every access, so whichever method is called first creates the
     * table. Once the table exists, the statement does nothing.
     */
    private fun db(): SQLiteDatabase = getWritableDatabase().apply {
        execSQL("create table if not exists $TABLE_NAME ( app_id_ text primary key, data_ text )")
    }

    fun getMessageTags(app: App): List<MessageTags> = getMessageTags(app.mAppId)

    fun getMessageTags(appId: String?): List<MessageTags> {
        // A null appId is looked up as the empty string, the same key saveMessageTags writes for a
        // null id. With no row for the app, the result is an empty list rather than null.
        db().rawQuery("select data_ from $TABLE_NAME where app_id_ = ?", arrayOf(appId.orEmpty())).use { cursor ->
            if (!cursor.moveToNext()) return emptyList()
            return Gson().fromJson(cursor.getString(0), object : TypeToken<List<MessageTags>>() {}.type)
        }
    }

    fun saveMessageTags(appId: String?, tags: List<MessageTags>?) {
        // "insert or replace" on the app_id_ primary key makes a second save for the same app
        // overwrite the earlier list. A null tag list is stored as an empty JSON array.
        db().execSQL("insert or replace into $TABLE_NAME (app_id_, data_) values (?, ?)", arrayOf(appId.orEmpty(), Gson().toJson(tags.orEmpty())))
    }

    companion object {
        private const val TABLE_NAME = "message_tags_"

        private val instance = MessageTagsRepository()

        @JvmStatic
        fun getInstance(): MessageTagsRepository = instance
    }
}
