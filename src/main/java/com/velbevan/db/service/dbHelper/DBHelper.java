package com.velbevan.db.service.dbHelper;

import com.selnotro.db.SQLiteDatabase;

/**
 * One table (or a few related ones) of a database: creates it on a new database and brings it up
 * to date when the database version rises.
 */
public interface DBHelper {

    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
