/*
 * The chat sessions list: one row per session, keyed by its identifier, with the session kept
 * as JSON.
 */
package com.velbevan.db.service.repository;

import android.content.ContentValues;
import android.database.Cursor;

import com.velbevan.db.service.W6sBaseRepository;
import com.selnotro.atwork.infrastructure.model.Session;
import com.selnotro.db.SQLiteDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Sessions are stored whole as JSON under their identifier. updateSession doubles as insert and
 * update, and the queries decode the JSON back into Session objects.
 */
public class SessionRepository extends W6sBaseRepository {

    private static final String TABLE_NAME = "session_";

    private static final SessionRepository sInstance = new SessionRepository();

    public static SessionRepository getInstance() {
        return sInstance;
    }

    /**
     * Static and called by every method, so the table is created on whichever access comes first.
     */
    private static SQLiteDatabase db() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("create table if not exists " + TABLE_NAME + " ( identifier_ text primary key, data_ text )");
        return db;
    }

    public boolean updateSession(Session session) {
        ContentValues cv = new ContentValues();
        cv.put("identifier_", session.identifier);
        cv.put("data_", new Gson().toJson(session));
        // CONFLICT_REPLACE on identifier_ makes this an upsert: a session already stored is
        // replaced in full. The result is false only when the insert reports -1.
        return -1 != db().insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public Session querySessionById(String identifier) {
        try (Cursor cursor = db().rawQuery("select data_ from " + TABLE_NAME + " where identifier_ = ?", new String[]{identifier})) {
            // Null when no session has this identifier.
            return cursor.moveToNext() ? new Gson().fromJson(cursor.getString(0), Session.class) : null;
        }
    }

    public List<Session> queryAllSessions() {
        List<Session> sessions = new ArrayList<>();
        // No order by clause is given, so the sessions come back in whatever order SQLite returns
        // the rows.
        try (Cursor cursor = db().rawQuery("select data_ from " + TABLE_NAME, null)) {
            while (cursor.moveToNext()) {
                sessions.add(new Gson().fromJson(cursor.getString(0), Session.class));
            }
        }
        return sessions;
    }

    public boolean removeSession(String identifier) {
        // True only if a row was deleted.
        return 0 < db().delete(TABLE_NAME, "identifier_ = ?", new String[]{identifier});
    }
}
