/*
 * Opens one database file and hands out the app's SQLiteDatabase handle for it, running the
 * subclass's onCreate/onUpgrade when the file is new or its version is older. The "strategy"
 * getters take the encryption key of an encrypted store; this build stores the file with
 * Android's unencrypted SQLite (see SQLiteDatabase), so the key is not used.
 */
package com.selnotro.db;

import android.content.Context;

import android.util.Log;

public abstract class BaseDatabaseHelper {

    private final android.database.sqlite.SQLiteOpenHelper openHelper;

    private SQLiteDatabase database;

    protected BaseDatabaseHelper(Context context, String name, int version) {
        openHelper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                BaseDatabaseHelper.this.onCreate(new SQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                BaseDatabaseHelper.this.onUpgrade(new SQLiteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public synchronized SQLiteDatabase getStrategyWritableDatabase(String key) {
        return open();
    }

    public synchronized SQLiteDatabase getStrategyReadableDatabase(String key) {
        return open();
    }

    /**
     * One handle serves readers and writers, as SQLiteOpenHelper returns the same connection
     * for both.
     */
    private SQLiteDatabase open() {
        android.database.sqlite.SQLiteDatabase db = openHelper.getWritableDatabase();
        if (database == null || database.unwrap() != db) {
            database = new SQLiteDatabase(db);
        }
        return database;
    }

    public static void createTable(SQLiteDatabase db, String sql) {
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            Log.e("BaseDatabaseHelper", "create table fail", e);
        }
    }

    /**
     * Adds the column during an upgrade; a column that is already there is left as it is.
     */
    public static void addColumnToTable(SQLiteDatabase db, String table, String column, String type) {
        try {
            db.execSQL("alter table " + table + " add column " + column + " " + type);
        } catch (Exception e) {
            Log.e("BaseDatabaseHelper", "add column fail", e);
        }
    }
}
