/*
 * The files the user saved lately (media id and local path), for the recent files list.
 */
package com.velbevan.db.service.daoService

import android.content.ContentValues
import com.velbevan.db.service.W6sBaseRepository
import com.selnotro.db.SQLiteDatabase

class FileDaoService {

    /**
     * The table is created on every call, because no DBHelper in W6sDatabaseHelper's list creates
     * it. The row is then upserted: saving the same media id again replaces its path and moves
     * time_ to the current time. Returns false only when the insert reports -1.
     */
    fun insertRecentFile(path: String, mediaId: String): Boolean {
        val db = W6sBaseRepository.getWritableDatabase()
        db.execSQL("create table if not exists $TABLE_NAME ( media_id_ text primary key, path_ text, time_ integer )")
        val cv = ContentValues().apply {
            put("media_id_", mediaId)
            put("path_", path)
            put("time_", System.currentTimeMillis())
        }
        return -1L != db.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE)
    }

    companion object {
        private const val TABLE_NAME = "recent_file_"

        /**
         * The one shared instance returned by getInstance. The class keeps no state of its own.
         */
        private val instance = FileDaoService()

        @JvmStatic
        fun getInstance(): FileDaoService = instance
    }
}
