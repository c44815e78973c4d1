/*
 * The federal_discussion_member table: which federation users are in which group chat. A row
 * reads back as the pair (discussion id, member).
 */
package com.velbevan.db.service.dbHelper.federation

import android.content.ContentValues
import android.database.Cursor
import com.velbevan.db.service.dbHelper.DBHelper
import com.selnotro.atwork.infrastructure.model.federation.data.FederationDiscussionMemberData
import com.selnotro.db.SQLiteDatabase
import com.google.gson.Gson

class FederationDiscussionMemberDBHelper : DBHelper {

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
        const val TABLE_NAME = "federal_discussion_member"

        /**
         * The key is (discussion_id, federal_id, user_id): one row per member of a chat. The same
         * user in two chats gives two rows, each with its own copy of the member JSON.
         */
        private const val CREATE_TABLE_SQL = "create table if not exists $TABLE_NAME ( " +
            "discussion_id text, federal_id text, user_id text, member_data text, " +
            "primary key (discussion_id, federal_id, user_id) )"

        /**
         * The chat id is returned alongside the member, so rows read from several chats can be
         * grouped by chat, for example into the members list that
         * FederationDiscussionDBHelper.fromCursor takes.
         */
        fun fromCursor(cursor: Cursor): Pair<String, FederationDiscussionMemberData> {
            val discussionId = cursor.getString(cursor.getColumnIndexOrThrow("discussion_id"))
            val member = Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow("member_data")), FederationDiscussionMemberData::class.java)
            return discussionId to member
        }

        /**
         * discussionId comes from the caller and is not read from member. federal_id and user_id
         * are copied out of the member, so they match the key columns.
         */
        fun getContentValues(discussionId: String, member: FederationDiscussionMemberData): ContentValues {
            return ContentValues().apply {
                put("discussion_id", discussionId)
                put("federal_id", member.federalId)
                put("user_id", member.federalUserId)
                put("member_data", Gson().toJson(member))
            }
        }
    }
}
