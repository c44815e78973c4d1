/*
 * The voice assistant's instructions: a row per instruction id with the instruction as JSON.
 */
package com.velbevan.db.service.repository

import android.content.ContentValues
import com.velbevan.db.service.W6sBaseRepository
import com.selnotro.atwork.infrastructure.model.robot.RobotData
import com.selnotro.db.SQLiteDatabase
import com.google.gson.Gson

/**
 * Each instruction is stored whole as JSON under its id. The batch insert reuses the single-row
 * upsert inside a transaction.
 */
class RobotRepository : W6sBaseRepository() {

    private fun db(): SQLiteDatabase = getWritableDatabase().apply {
        execSQL("create table if not exists $TABLE_NAME ( id_ text primary key, data_ text )")
    }

    /**
     * Decodes every stored instruction, in the order SQLite returns them; an empty table gives an
     * empty list.
     */
    fun queryAllRobotData(): ArrayList<RobotData> {
        val list = ArrayList<RobotData>()
        db().rawQuery("select data_ from $TABLE_NAME", null).use { cursor ->
            while (cursor.moveToNext()) {
                list.add(Gson().fromJson(cursor.getString(0), RobotData::class.java))
            }
        }
        return list
    }

    /**
     * Writes the whole instruction as JSON and replaces any row with the same id. The result is
     * false only when the insert reports -1.
     */
    fun updateReplyNoticeStatus(robotData: RobotData): Boolean {
        val cv = ContentValues().apply {
            put("id_", robotData.id)
            put("data_", Gson().toJson(robotData))
        }
        return -1L != db().insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun batchInsertRobotInstruct(robotDataList: List<RobotData>): Boolean {
        val db = db()
        // Groups the per-instruction upserts so they commit together. If one throws,
        // endTransaction runs without the success mark and the batch is not committed.
        db.beginTransaction()
        try {
            robotDataList.forEach { updateReplyNoticeStatus(it) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // The individual upsert results are not checked: true comes back whenever no exception
        // escapes, even for an empty list.
        return true
    }

    /**
     * True only when a row with this id was deleted.
     */
    fun removeDiscussionCategoryRS(id: String): Boolean = 0 < db().delete(TABLE_NAME, "id_ = ?", arrayOf(id))

    companion object {
        private const val TABLE_NAME = "robot_instruct_"

        @JvmField
        val sInstance = RobotRepository()
    }
}
