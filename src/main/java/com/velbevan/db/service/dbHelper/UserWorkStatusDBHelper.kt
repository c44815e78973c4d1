/*
 * Stores one work-status snapshot per user in the user_work_status table and converts between that
 * table's rows and WorkStatusSnapshotData. getContentValues serializes the agents list to UTF-8
 * JSON bytes in a blob. fromCursor reverses this with the same Gson setup and requires every
 * column to be present. The table is created on a fresh database, or during an upgrade from below
 * version 615.
 */
package com.velbevan.db.service.dbHelper

import android.content.ContentValues
import android.database.Cursor

import com.velbevan.db.service.getBlobOrNull
import com.velbevan.db.service.getLongOrNull
import com.velbevan.db.service.getStringOrNull
import com.selnotro.atwork.infrastructure.model.workStatus.data.WorkStatusAgentData
import com.selnotro.atwork.infrastructure.model.workStatus.data.WorkStatusSnapshotData
import com.selnotro.atwork.infrastructure.utils.ByteArrayToBase64TypeAdapter
import com.selnotro.db.SQLiteDatabase
import com.google.gson.GsonBuilder

import kotlin.text.Charsets

class UserWorkStatusDBHelper : DBHelper {

    override fun onCreate(db: SQLiteDatabase) {
        val sb = StringBuilder()
        // user_id is the primary key, so each user has at most one row. icon and title are not
        // null, so a row lacking either is rejected on insert.
        sb.append("CREATE TABLE $TABLE_NAME (user_id text not null ,")
            .append("icon").append(" text not null ,")
            .append("title").append(" text not null, ")
            .append("status_time").append(" int ,")
            .append("agents").append(" blob  ,")
            .append("PRIMARY KEY(user_id) );")
        db.execSQL(sb.toString())
    }


    /**
     * The create is rerun for databases older than 615. Any exception it throws is caught and
     * printed, so the upgrade carries on instead of aborting.
     */
    override fun onUpgrade(db: SQLiteDatabase, _oldVersion: Int, newVersion: Int) {
        if (_oldVersion < 615) {
            try {
                onCreate(db)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val TABLE_NAME = "user_work_status"

        fun getContentValues(workStatusSnapshotData: WorkStatusSnapshotData): ContentValues {
            val values = ContentValues()
            values.put("user_id", workStatusSnapshotData.userId)
            values.put("icon", workStatusSnapshotData.icon)
            values.put("title", workStatusSnapshotData.title)
            values.put("status_time", workStatusSnapshotData.statusTime)

            // agents are stored as a UTF-8 JSON blob
            val agents = workStatusSnapshotData.agents
            // Gson is built with the same ByteArray type adapter that fromCursor registers, so
            // byte-array fields inside the agents serialize and parse the same way in both
            // directions.
            val json = GsonBuilder()
                .registerTypeAdapter(ByteArray::class.java, ByteArrayToBase64TypeAdapter())
                .create()
                .toJson(agents)

            values.put("agents", json.toByteArray(Charsets.UTF_8))

            return values
        }


        fun fromCursor(cursor: Cursor): WorkStatusSnapshotData {
            val userId = cursor.getStringOrNull("user_id")
            val icon = cursor.getStringOrNull("icon")
            val title = cursor.getStringOrNull("title")
            val statusTime = cursor.getLongOrNull("status_time")
            val agents = cursor.getBlobOrNull("agents")

            // checkNotNull throws IllegalStateException if any getter returned null, so a row with
            // a missing or NULL column cannot be read. The agents blob is decoded as UTF-8, parsed
            // as a JSON array of WorkStatusAgentData, and turned into a List.
            return WorkStatusSnapshotData(
                checkNotNull(userId),
                checkNotNull(icon),
                checkNotNull(title),
                checkNotNull(statusTime),
                GsonBuilder()
                    .registerTypeAdapter(ByteArray::class.java, ByteArrayToBase64TypeAdapter())
                    .create()
                    .fromJson(
                        checkNotNull(agents).toString(charset = Charsets.UTF_8),
                        Array<WorkStatusAgentData>::class.java
                    ).toList()
            )
        }
    }

}
