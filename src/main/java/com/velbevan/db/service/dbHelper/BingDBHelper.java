/*
 * The bing_ table: the urgent notices ("bing") shown in each list, keyed by bing id, with the card
 * type and creation time that the lists filter and sort on, and the whole notice as JSON.
 */
package com.velbevan.db.service.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;

import com.selnotro.db.SQLiteDatabase;
import com.w6s.module.bing.model.Bing;
import com.google.gson.Gson;

public class BingDBHelper implements DBHelper {

    public static final String TABLE_NAME = "bing_";

    private static final String CREATE_TABLE_SQL = "create table if not exists " + TABLE_NAME + " ( "
            + "bing_id text primary key, "
            + "bing_card_type integer, "
            + "create_time integer, "
            + "data_ text )";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static Bing fromCursor(Cursor cursor) {
        Bing bing = new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow("data_")), Bing.class);
        bing.setBingCardType(cursor.getInt(cursor.getColumnIndexOrThrow("bing_card_type")));
        return bing;
    }

    public static ContentValues getContentValues(Bing bing) {
        ContentValues cv = new ContentValues();
        cv.put("bing_id", bing.getBingId());
        cv.put("bing_card_type", bing.getBingCardType());
        cv.put("create_time", bing.getCreateTime());
        cv.put("data_", new Gson().toJson(bing));
        return cv;
    }
}
