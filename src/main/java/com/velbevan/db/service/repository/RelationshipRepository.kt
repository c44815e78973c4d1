/*
 * The user's flagged (starred) contacts: a row per flagged user id.
 */
package com.velbevan.db.service.repository

import android.content.ContentValues
import com.velbevan.db.service.W6sBaseRepository
import com.selnotro.db.SQLiteDatabase

/**
 * Flag state is just whether a row for the user id exists; db() creates the table on first use.
 */
class RelationshipRepository : W6sBaseRepository() {

    private fun db(): SQLiteDatabase = getWritableDatabase().apply {
        execSQL("create table if not exists $TABLE_NAME ( user_id_ text primary key )")
    }

    fun addFlagRelationShip(userId: String): Boolean {
        val cv = ContentValues().apply { put("user_id_", userId) }
        // CONFLICT_REPLACE means flagging the same user twice still leaves one row. The result is
        // false only when the insert reports -1.
        return -1L != db().insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * True only if a row was deleted, so unflagging a user who was never flagged returns false.
     */
    fun removeFlagRelationShip(userId: String): Boolean = 0 < db().delete(TABLE_NAME, "user_id_ = ?", arrayOf(userId))

    companion object {
        private const val TABLE_NAME = "relationship_flag_"

        private val instance = RelationshipRepository()

        @JvmStatic
        fun getInstance(): RelationshipRepository = instance
    }
}
