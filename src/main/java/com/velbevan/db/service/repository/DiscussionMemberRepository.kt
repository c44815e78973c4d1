/*
 * The members of each group chat: a row per chat and member, with the member (its tags and its
 * own mute time included) kept as JSON.
 */
package com.velbevan.db.service.repository

import android.content.ContentValues
import com.velbevan.db.service.W6sBaseRepository
import com.selnotro.atwork.infrastructure.model.discussion.DiscussionMember
import com.selnotro.db.SQLiteDatabase
import com.google.gson.Gson

class DiscussionMemberRepository : W6sBaseRepository() {

    private fun db(): SQLiteDatabase = getWritableDatabase().apply {
        execSQL("create table if not exists $TABLE_NAME ( discussion_id_ text, user_id_ text, data_ text, primary key (discussion_id_, user_id_) )")
    }

    fun batchInsertDiscussionMembers(members: List<DiscussionMember>?): Boolean {
        val db = db()
        db.beginTransaction()
        try {
            members?.forEach { member ->
                val cv = ContentValues().apply {
                    put("discussion_id_", member.discussionId)
                    put("user_id_", member.userId)
                    put("data_", Gson().toJson(member))
                }
                db.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return true
    }

    /**
     * The members carry their new mute time; storing them again keeps it.
     */
    fun batchUpdateDiscussionMembersMuteUntil(members: List<DiscussionMember>): Boolean = batchInsertDiscussionMembers(members)

    companion object {
        private const val TABLE_NAME = "discussion_member_"

        private val instance = DiscussionMemberRepository()

        @JvmStatic
        fun getInstance(): DiscussionMemberRepository = instance
    }
}
