/*
 * The unread message ids: unread_message_ per conversation (with the org for org applications),
 * and unread_bing_ for urgent notices, which the bing queries join on.
 */
package com.velbevan.db.service.dbHelper;

import com.selnotro.db.SQLiteDatabase;

public class UnreadMessageDBHelper implements DBHelper {

    public static final String TABLE_NAME = "unread_message_";

    public static final String BING_TABLE_NAME = "unread_bing_";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + TABLE_NAME + " ( identifier_ text, msg_id_ text, org_code_ text, primary key (identifier_, msg_id_) )");
        db.execSQL("create table if not exists " + BING_TABLE_NAME + " ( bing_id_ text primary key )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
