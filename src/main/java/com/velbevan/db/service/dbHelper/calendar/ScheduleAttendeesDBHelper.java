/*
 * Maps schedule attendees to and from a local SQLite table, with one row per attendee of a
 * schedule for each logged-in account. fromCursor fills a SchedulesAttendeesData from whichever
 * columns the cursor has. getContentValues builds a row to write and takes login_user_id from the
 * current session. The schedule id is stored in a column named id, and the status in a column
 * named status.
 */
package com.velbevan.db.service.dbHelper.calendar;

import android.content.ContentValues;
import android.database.Cursor;

import com.velbevan.db.service.dbHelper.DBHelper;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.calendar.SchedulesAttendeesData;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.Logger;
import com.selnotro.db.SQLiteDatabase;

public class ScheduleAttendeesDBHelper implements DBHelper {

    public static final String TABLE_NAME = "schedules_attendees_";

    private static final String TAG = "ScheduleAttendeesDBHelper";

    /**
     * The key (id, login_user_id, user_id) combines the schedule id, the viewing account and the
     * attendee. The literal column names must match DBColumn, since only the key clause uses the
     * constants.
     */
    private static final String SQL_EXEC = "create table " + TABLE_NAME + " ( "
            + "id text "
            + ","
            + "login_user_id text "
            + ","
            + "domain_id text "
            + ","
            + "user_id text "
            + ","
            + "username text "
            + ","
            + "name text "
            + ","
            + "avatar text "
            + ","
            + "status text "
            + ","
            + " primary key"
            + " " + " ( " + DBColumn.SCHEDULE_ID + "," + DBColumn.LOGIN_USER_ID + "," + DBColumn.USER_ID + " ) "
            + " " + ") ";

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.i(TAG, "SQL = " + SQL_EXEC);
        db.execSQL(SQL_EXEC);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Creates the table for databases whose stored version is below 542. No existing table is
        // dropped beforehand.
        if (oldVersion < 542) {
            db.execSQL(SQL_EXEC);
        }
    }

    /**
     * Any column missing from the cursor (index -1) is skipped, leaving that field at its default.
     * login_user_id is not read back into the returned object.
     */
    public static SchedulesAttendeesData fromCursor(Cursor cursor) {
        SchedulesAttendeesData schedulesAttendeesData = new SchedulesAttendeesData();

        int index = 0;
        index = cursor.getColumnIndex(DBColumn.SCHEDULE_ID);
        if (index != -1) {
            schedulesAttendeesData.scheduleId = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.DOMAIN_ID);
        if (index != -1) {
            schedulesAttendeesData.domainId = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.USER_ID);
        if (index != -1) {
            schedulesAttendeesData.userId = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.USERNAME);
        if (index != -1) {
            schedulesAttendeesData.username = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.NAME);
        if (index != -1) {
            schedulesAttendeesData.name = cursor.getString(index);
        }

        // DBColumn.STATE names the status column, so this reads status into the status field.
        index = cursor.getColumnIndex(DBColumn.STATE);
        if (index != -1) {
            schedulesAttendeesData.status = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.AVATAR);
        if (index != -1) {
            schedulesAttendeesData.avatar = cursor.getString(index);
        }

        return schedulesAttendeesData;
    }

    /**
     * Every value except login_user_id comes from the attendee object. login_user_id comes from
     * the active session, so the same attendee saved under two accounts produces two rows.
     */
    public static ContentValues getContentValues(SchedulesAttendeesData schedulesAttendeesData) {
        ContentValues cv = new ContentValues();
        cv.put(DBColumn.LOGIN_USER_ID, LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext));
        cv.put(DBColumn.SCHEDULE_ID, schedulesAttendeesData.scheduleId);

        cv.put(DBColumn.DOMAIN_ID, schedulesAttendeesData.domainId);
        cv.put(DBColumn.USER_ID, schedulesAttendeesData.userId);
        cv.put(DBColumn.USERNAME, schedulesAttendeesData.username);
        cv.put(DBColumn.NAME, schedulesAttendeesData.name);
        cv.put(DBColumn.STATE, schedulesAttendeesData.status);
        cv.put(DBColumn.AVATAR, schedulesAttendeesData.avatar);
        return cv;
    }

    /**
     * Column name constants. SCHEDULE_ID maps to the plain id column, and STATE maps to status.
     */
    public class DBColumn {
        public static final String LOGIN_USER_ID = "login_user_id";
        public static final String SCHEDULE_ID = "id";

        public static final String DOMAIN_ID = "domain_id";
        public static final String USER_ID = "user_id";
        public static final String USERNAME = "username";
        public static final String AVATAR = "avatar";
        public static final String NAME = "name";
        public static final String STATE = "status";

    }
}
