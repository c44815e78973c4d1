/*
 * The log_ table of the behaviour logs (visits, clicks, app use) waiting for upload: the fields
 * that queries filter and sort on in columns, and the whole entry as JSON. The class_ column
 * tells an app log from a plain one, so a row reads back as the kind it was written as.
 */
package com.velbevan.db.service.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;

import com.selnotro.atwork.infrastructure.model.log.behavior.AppLogItem;
import com.selnotro.atwork.infrastructure.model.log.behavior.LogBehavior;
import com.selnotro.atwork.infrastructure.model.log.behavior.LogItem;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;
import com.selnotro.db.SQLiteDatabase;
import com.google.gson.Gson;

public class BehaviorLogDBHelper implements DBHelper {

    public static final String TABLE_NAME = "log_";

    private static final String APP_LOG = "app";

    private static final String LOG = "log";

    private static final String CREATE_TABLE_SQL = "create table if not exists " + TABLE_NAME + " ( "
            + "id_ text primary key, "
            + "type_ text, "
            + "day_ text, "
            + "begin_ integer, "
            + "end_ integer, "
            + "uploaded_ integer default 0, "
            + "status text, "
            + "class_ text, "
            + "data_ text )";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static LogBehavior fromCursor(Cursor cursor) {
        String data = cursor.getString(cursor.getColumnIndexOrThrow("data_"));
        Class<? extends LogBehavior> type = APP_LOG.equals(cursor.getString(cursor.getColumnIndexOrThrow("class_"))) ? AppLogItem.class : LogItem.class;
        LogBehavior logBehavior = new Gson().fromJson(data, type);
        logBehavior.mId = cursor.getString(cursor.getColumnIndexOrThrow("id_"));
        logBehavior.mBegin = cursor.getLong(cursor.getColumnIndexOrThrow("begin_"));
        logBehavior.mEnd = cursor.getLong(cursor.getColumnIndexOrThrow("end_"));
        return logBehavior;
    }

    public static ContentValues getContentValue(LogBehavior behaviorLog) {
        ContentValues cv = new ContentValues();
        cv.put("id_", behaviorLog.mId);
        cv.put("type_", String.valueOf(behaviorLog.mType));
        cv.put("day_", TimeUtil.getStringForMillis(behaviorLog.mBegin, "yyyy-MM-dd"));
        cv.put("begin_", behaviorLog.mBegin);
        cv.put("end_", behaviorLog.mEnd);
        cv.put("status", String.valueOf(behaviorLog.mStatus));
        cv.put("class_", behaviorLog instanceof AppLogItem ? APP_LOG : LOG);
        cv.put("data_", new Gson().toJson(behaviorLog));
        return cv;
    }
}
