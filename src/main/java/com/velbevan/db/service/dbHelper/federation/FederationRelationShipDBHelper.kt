/*
 * The federal_relation table: the logged-in user's relations (such as starred contacts, type 2)
 * with users of a federation, keyed by federation, user and type.
 */
package com.velbevan.db.service.dbHelper.federation

import android.content.ContentValues
import android.database.Cursor
import com.velbevan.db.service.dbHelper.DBHelper
import com.selnotro.atwork.infrastructure.model.Relationship
import com.selnotro.db.SQLiteDatabase
import com.google.gson.Gson

class FederationRelationShipDBHelper : DBHelper {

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
        const val TABLE_NAME = "federal_relation"

        /**
         * The key includes type, so a user who has two relation types with the logged-in user is
         * stored as two rows.
         */
        private const val CREATE_TABLE_SQL = "create table if not exists $TABLE_NAME ( " +
            "federal_id text, user_id text, type text, relation_data text, " +
            "primary key (federal_id, user_id, type) )"

        /**
         * Only relation_data is read. The key columns are not read back, so every field of the
         * result comes from the JSON.
         */
        fun fromCursor(cursor: Cursor): Relationship {
            return Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow("relation_data")), Relationship::class.java)
        }

        /**
         * federal_id takes the relationship's mDomainId. type is stored as text through toString,
         * so queries must compare against the text form, for example '2' rather than 2.
         */
        fun getContentValues(relationship: Relationship): ContentValues {
            return ContentValues().apply {
                put("federal_id", relationship.mDomainId)
                put("user_id", relationship.mUserId)
                put("type", relationship.mType.toString())
                put("relation_data", Gson().toJson(relationship))
            }
        }
    }
}
