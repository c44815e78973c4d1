/*
 * The federal_discussion table: one row per group chat of a federation, with its name in a
 * column for searches and the whole discussion (without members, which have their own table) as
 * JSON.
 */
package com.velbevan.db.service.dbHelper.federation

import android.content.ContentValues
import android.database.Cursor
import com.velbevan.db.service.dbHelper.DBHelper
import com.selnotro.atwork.infrastructure.model.federation.data.FederationDiscussionData
import com.selnotro.atwork.infrastructure.model.federation.data.FederationDiscussionMemberData
import com.selnotro.db.SQLiteDatabase
import com.google.gson.Gson

class FederationDiscussionDBHelper : DBHelper {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_SQL)
    }

    /**
     * Does nothing at any version, so a change to CREATE_TABLE_SQL reaches only databases created
     * after it.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        const val TABLE_NAME = "federal_discussion"

        /**
         * The key is (discussion_id, federal_id), so the same discussion id under two federations
         * is stored as two rows.
         */
        private const val CREATE_TABLE_SQL = "create table if not exists $TABLE_NAME ( " +
            "discussion_id text, federal_id text, name text, pinyin text, initial text, discussion_data text, " +
            "primary key (discussion_id, federal_id) )"

        /**
         * The stored JSON never has members, because getContentValues clears them. The result's
         * members are therefore exactly the list passed in, or null when the default is used.
         */
        fun fromCursor(cursor: Cursor, members: List<FederationDiscussionMemberData>? = null): FederationDiscussionData {
            val data = Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow("discussion_data")), FederationDiscussionData::class.java)
            return data.copy(members = members)
        }

        /**
         * Stores a copy with members set to null, so the passed object keeps its members. The name
         * column repeats profile.name, so searches on it need not parse discussion_data.
         */
        fun getContentValues(federationDiscussionData: FederationDiscussionData): ContentValues {
            return ContentValues().apply {
                put("discussion_id", federationDiscussionData.discussionId)
                put("federal_id", federationDiscussionData.federalId)
                put("name", federationDiscussionData.profile.name)
                put("discussion_data", Gson().toJson(federationDiscussionData.copy(members = null)))
            }
        }
    }
}
