/*
 * Maps calendar share entries to and from a local SQLite table. Each row pairs a calendar with one
 * member it is shared with, scoped to the logged-in account. fromCursor reads a row into
 * CalendarSharesData. getContentValues builds a row for writing and stamps login_user_id from the
 * current session. The disabled flag is stored as an integer and converted with
 * CalendarDetailData.valueOf in both directions.
 */
package com.velbevan.db.service.dbHelper.calendar;

import android.content.ContentValues;
import android.database.Cursor;

import com.velbevan.db.service.dbHelper.DBHelper;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.calendar.CalendarDetailData;
import com.selnotro.atwork.infrastructure.model.calendar.CalendarSharesData;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.Logger;
import com.selnotro.db.SQLiteDatabase;

public class CalendarShareDBHelper implements DBHelper {
    public static final String TABLE_NAME = "calendars_share_";

    private static final String TAG = "CalendarShareDBHelper";

    /**
     * The key (calendar_id, login_user_id, user_id) allows one row per shared member per calendar
     * per logged-in account. Writing the same member again for the same calendar and account hits
     * the same key. Column names are literals here, so they must stay in step with DBColumn.
     */
    private static final String SQL_EXEC = "create table " + TABLE_NAME + " ( "
            + "calendar_id text "
            + ","
            + "login_user_id text "
            + ","
            + "domain_id  text "
            + ","
            + "user_id text "
            + ","
            + "username text "
            + ","
            + "name text "
            + ","
            + "role text "
            + ","
            + "avatar text "
            + ","
            + "disabled integer "
            + ","
            + " primary key"
            + " " + " ( " + DBColumn.CALENDAR_ID + "," + DBColumn.LOGIN_USER_ID + "," + DBColumn.USER_ID + " ) "
            + " " + ") ";

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.i(TAG, "SQL = " + SQL_EXEC);
        db.execSQL(SQL_EXEC);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Creates the table for databases whose stored version is below 542. Unlike the calendars
        // table, nothing is dropped first.
        if (oldVersion < 542) {
            db.execSQL(SQL_EXEC);
        }
    }

    /**
     * Looks up each column by name and skips any that the query did not select (index -1).
     * login_user_id is never read back, so the returned object does not carry the account it was
     * stored under.
     */
    public static CalendarSharesData fromCursor(Cursor cursor) {
        CalendarSharesData calendarSharesData = new CalendarSharesData();

        int index = 0;

        index = cursor.getColumnIndex(DBColumn.CALENDAR_ID);
        if (index != -1) {
            calendarSharesData.calendarId = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.DOMAIN_ID);
        if (index != -1) {
            calendarSharesData.domainId = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.USER_ID);
        if (index != -1) {
            calendarSharesData.userId = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.USERNAME);
        if (index != -1) {
            calendarSharesData.username = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.NAME);
        if (index != -1) {
            calendarSharesData.name = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.AVATAR);
        if (index != -1) {
            calendarSharesData.avatar = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.ROLE);
        if (index != -1) {
            calendarSharesData.role = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.DISABLED);
        if (index != -1) {
            // Converts the stored integer with CalendarDetailData.valueOf, the same conversion
            // that getContentValues applies when writing.
            calendarSharesData.disabled = CalendarDetailData.valueOf(cursor.getInt(index));
        }

        return calendarSharesData;
    }

    public static ContentValues getContentValues(CalendarSharesData calendarSharesData) {
        ContentValues cv = new ContentValues();
        cv.put(DBColumn.CALENDAR_ID, calendarSharesData.calendarId);
        // The account scope comes from the current login session, not from the data object. Rows
        // written under a different login stay separate.
        cv.put(DBColumn.LOGIN_USER_ID, LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext));
        cv.put(DBColumn.DOMAIN_ID, calendarSharesData.domainId);
        cv.put(DBColumn.USER_ID, calendarSharesData.userId);
        cv.put(DBColumn.USERNAME, calendarSharesData.username);
        cv.put(DBColumn.NAME, calendarSharesData.name);
        cv.put(DBColumn.ROLE, calendarSharesData.role);
        cv.put(DBColumn.AVATAR, calendarSharesData.avatar);
        cv.put(DBColumn.DISABLED, CalendarDetailData.valueOf(calendarSharesData.disabled));
        return cv;
    }

    /**
     * Column name constants used by the primary key clause and by both mapping methods.
     */
    public class DBColumn {
        public static final String CALENDAR_ID = "calendar_id";

        public static final String LOGIN_USER_ID = "login_user_id";

        public static final String DOMAIN_ID = "domain_id";
        public static final String USER_ID = "user_id";
        public static final String USERNAME = "username";
        public static final String NAME = "name";
        public static final String AVATAR = "avatar";
        public static final String ROLE = "role";
        public static final String DISABLED = "disabled";
    }
}
