/*
 * The federal_user table: one row per user of a federation, with the fields that searches match
 * on in columns and the whole user as JSON.
 */
package com.velbevan.db.service.dbHelper.federation

import android.content.ContentValues
import android.database.Cursor
import com.velbevan.db.service.dbHelper.DBHelper
import com.selnotro.atwork.infrastructure.model.federation.data.FederationUserData
import com.selnotro.db.SQLiteDatabase
import com.google.gson.Gson

class FederationUserDBHelper : DBHelper {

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
        const val TABLE_NAME = "federal_user"

        /**
         * The key is (user_id, federal_id), so the same user id in two federations is stored as
         * two rows.
         */
        private const val CREATE_TABLE_SQL = "create table if not exists $TABLE_NAME ( " +
            "user_id text, federal_id text, name text, pinyin text, initial text, user_data text, " +
            "primary key (user_id, federal_id) )"

        /**
         * Only user_data is read. The name, pinyin and initial columns exist for queries to match
         * on and are not read back.
         */
        fun fromCursor(cursor: Cursor): FederationUserData {
            return Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow("user_data")), FederationUserData::class.java)
        }

        /**
         * Every column is filled from the one object passed in, so a row's search columns agree
         * with its user_data as written.
         */
        fun getContentValues(federationUserData: FederationUserData): ContentValues {
            return ContentValues().apply {
                put("user_id", federationUserData.federalUserId)
                put("federal_id", federationUserData.federalId)
                put("name", federationUserData.name)
                put("pinyin", federationUserData.pinyin)
                put("initial", federationUserData.initial)
                put("user_data", Gson().toJson(federationUserData))
            }
        }
    }
}
