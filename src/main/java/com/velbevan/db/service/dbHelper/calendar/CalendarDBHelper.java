/*
 * Maps calendar records to and from the local SQLite table that caches calendars for each
 * logged-in account. The framework calls onCreate on a fresh database and onUpgrade on an older
 * one. fromCursor turns a query row into a CalendarDetailData, including a nested owner object.
 * getContentValues goes the other way for inserts and updates, stamping the row with the current
 * login user and a refresh time. Both directions depend on the column names in DBColumn matching
 * the literal names in the create statement.
 */
package com.velbevan.db.service.dbHelper.calendar;

import android.content.ContentValues;
import android.database.Cursor;

import com.velbevan.db.service.dbHelper.DBHelper;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.calendar.CalendarDetailData;
import com.selnotro.atwork.infrastructure.model.calendar.CalendarOwnerData;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.Logger;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;
import com.selnotro.db.SQLiteDatabase;

public class CalendarDBHelper implements DBHelper {
    public static final String TABLE_NAME = "calendars_";

    private static final String TAG = "CalendarDBHelper";

    /**
     * The create statement spells column names as literals, and only the primary key uses DBColumn
     * constants. Renaming a constant without editing this string makes reads miss the column and
     * writes target a column that does not exist. The composite key (calendar_id, user_id) lets
     * the same calendar be cached once per logged-in account. Flag-like values are integers;
     * force_display and closed are declared as text.
     */
    private static final String SQL_EXEC = "create table " + TABLE_NAME + " ( "
            + "calendar_id text "
            + ","
            + "user_id text "
            + ","
            + "domain_id text "
            + ","
            + "summary text "
            + ","
            + "owner_domain_id text "
            + ","
            + "owner_user_id text "
            + ","
            + "owner_username text "
            + ","
            + "owner_name text "
            + ","
            + "description text "
            + ","
            + "create_time integer "
            + ","
            + "modify_time integer "
            + ","
            + "disabled integer "
            + ","
            + "refresh_time integer "
            + ","
            + "selected integer "
            + ","
            + "color text "
            + ","
            + "force_display text "
            + ","
            + "closed text "
            + ","
            + "owner_id text "
            + ","
            + "type text "
            + ","
            + "source text "
            + ","
            + "group_id text "
            + ","
            + " primary key"
            + " " + " ( " + DBColumn.CALENDAR_ID + "," + DBColumn.USER_ID + " ) "
            + " " + ") ";

    /**
     * Builds the table on a fresh database and logs the full statement first, so schema problems
     * show up in the log.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.i(TAG, "SQL = " + SQL_EXEC);
        db.execSQL(SQL_EXEC);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A stored version below 543 means the table may have an older layout. It is dropped and
        // rebuilt, so every cached calendar row is discarded and has to be fetched again.
        if (oldVersion < 543) {
            db.execSQL("drop table if exists" + " " + TABLE_NAME);
            db.execSQL(SQL_EXEC);
        }
    }

    /**
     * Reads only the column that the cursor's current row points at, so the caller must have moved
     * the cursor to a valid row. Each column is looked up by name, and a column absent from the
     * query's projection (index -1) leaves that field at its default. Partial projections are
     * therefore allowed.
     */
    public static CalendarDetailData fromCursor(Cursor cursor) {
        CalendarDetailData calendarDetailData = new CalendarDetailData();

        int index = 0;

        index = cursor.getColumnIndex(DBColumn.CALENDAR_ID);
        if (index != -1) {
            calendarDetailData.calendarId = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.USER_ID);
        if (index != -1) {
            calendarDetailData.userId = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.DOMAIN_ID);
        if (index != -1) {
            calendarDetailData.domainId = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.SUMMARY);
        if (index != -1) {
            calendarDetailData.summary = cursor.getString(index);
        }

        // Owner columns are gathered into a separate CalendarOwnerData, which getContentValues
        // reads back through calendarDetailData.owner.
        CalendarOwnerData calendarOwnerData = new CalendarOwnerData();
        index = cursor.getColumnIndex(DBColumn.OWNER_DOMAIN_ID);
        if (index != -1) {
            calendarOwnerData.domainId = cursor.getString(index);
        }

        // The owner user id and owner name are also copied onto flat fields of the calendar
        // object, so callers can use either form.
        index = cursor.getColumnIndex(DBColumn.OWNER_USER_ID);
        if (index != -1) {
            calendarOwnerData.userId = cursor.getString(index);
            calendarDetailData.ownerUserId = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.OWNER_USERNAME);
        if (index != -1) {
            calendarOwnerData.username = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.OWNER_NAME);
        if (index != -1) {
            calendarOwnerData.name = cursor.getString(index);
            calendarDetailData.ownerName = cursor.getString(index);
        }
        // owner is always assigned, even when none of the owner columns were in the cursor. A row
        // read here can therefore be passed straight to getContentValues without the owner being
        // null.
        calendarDetailData.owner = calendarOwnerData;

        index = cursor.getColumnIndex(DBColumn.DESCRIPTION);
        if (index != -1) {
            calendarDetailData.description = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.CREATE_TIME);
        if (index != -1) {
            calendarDetailData.createTime = cursor.getLong(index);
        }

        index = cursor.getColumnIndex(DBColumn.MODIFY_TIME);
        if (index != -1) {
            calendarDetailData.modifyTime = cursor.getLong(index);
        }

        index = cursor.getColumnIndex(DBColumn.REFRESH_TIME);
        if (index != -1) {
            calendarDetailData.refreshTime = cursor.getLong(index);
        }

        // Stored integers are converted through CalendarDetailData.valueOf. The same conversion is
        // used for selected, force_display and closed.
        index = cursor.getColumnIndex(DBColumn.DISABLED);
        if (index != -1) {
            calendarDetailData.disabled = CalendarDetailData.valueOf(cursor.getInt(index));
        }

        // The selected column is read into calendarDisabled. getContentValues writes
        // calendarDisabled back to selected, so the pair round-trips.
        index = cursor.getColumnIndex(DBColumn.SELECTED);
        if (index != -1) {
            calendarDetailData.calendarDisabled = CalendarDetailData.valueOf(cursor.getInt(index));
        }

        index = cursor.getColumnIndex(DBColumn.COLOR);
        if (index != -1) {
            calendarDetailData.color = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.FORCE_DISPLAY);
        if (index != -1) {
            calendarDetailData.forceDisplay = CalendarDetailData.valueOf(cursor.getInt(index));
        }

        index = cursor.getColumnIndex(DBColumn.CLOSED);
        if (index != -1) {
            calendarDetailData.closed = CalendarDetailData.valueOf(cursor.getInt(index));
        }

        index = cursor.getColumnIndex(DBColumn.OWNER_ID);
        if (index != -1) {
            calendarDetailData.ownerId = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.TYPE);
        if (index != -1) {
            calendarDetailData.type = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.SOURCE);
        if (index != -1) {
            calendarDetailData.source = cursor.getString(index);
        }

        index = cursor.getColumnIndex(DBColumn.GROUPID);
        if (index != -1) {
            calendarDetailData.groupId = cursor.getString(index);
        }

        return calendarDetailData;
    }

    /**
     * Builds one full row for insert or replace. calendarDetailData.owner must be non-null, or
     * reading its fields throws a NullPointerException.
     */
    public static ContentValues getContentValues(long refreshTime, CalendarDetailData calendarDetailData) {
        ContentValues cv = new ContentValues();
        cv.put(DBColumn.CALENDAR_ID, calendarDetailData.calendarId);
        // user_id comes from the current login session, not from the data object. A calendar saved
        // under one account is keyed separately from the same calendar saved under another, and
        // its stored userId reflects the saving account.
        cv.put(DBColumn.USER_ID, LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext));
        cv.put(DBColumn.DOMAIN_ID, calendarDetailData.domainId);
        cv.put(DBColumn.SUMMARY, calendarDetailData.summary);
        cv.put(DBColumn.OWNER_DOMAIN_ID, calendarDetailData.owner.domainId);
        cv.put(DBColumn.OWNER_USER_ID, calendarDetailData.owner.userId);
        cv.put(DBColumn.OWNER_USERNAME, calendarDetailData.owner.username);
        cv.put(DBColumn.OWNER_NAME, calendarDetailData.owner.name);

        cv.put(DBColumn.DESCRIPTION, calendarDetailData.description);
        cv.put(DBColumn.CREATE_TIME, calendarDetailData.createTime);
        cv.put(DBColumn.MODIFY_TIME, calendarDetailData.modifyTime);
        // A refreshTime of zero or less means "now". For example, passing 0 stores the current
        // clock in milliseconds, while passing 5000 stores 5000 unchanged.
        if (refreshTime <= 0) {
            cv.put(DBColumn.REFRESH_TIME, TimeUtil.getCurrentTimeInMillis());
        } else {
            cv.put(DBColumn.REFRESH_TIME, refreshTime);
        }

        cv.put(DBColumn.DISABLED, calendarDetailData.disabled);
        cv.put(DBColumn.SELECTED, calendarDetailData.calendarDisabled);
        cv.put(DBColumn.COLOR, calendarDetailData.color);
        cv.put(DBColumn.FORCE_DISPLAY, calendarDetailData.forceDisplay);
        cv.put(DBColumn.CLOSED, calendarDetailData.closed);
        cv.put(DBColumn.OWNER_ID, calendarDetailData.ownerId);
        cv.put(DBColumn.TYPE, calendarDetailData.type);
        cv.put(DBColumn.SOURCE, calendarDetailData.source);
        cv.put(DBColumn.GROUPID, calendarDetailData.groupId);

        return cv;
    }

    /**
     * Column name constants shared by the create statement's primary key, fromCursor and
     * getContentValues.
     */
    public class DBColumn {
        public static final String CALENDAR_ID = "calendar_id";

        public static final String USER_ID = "user_id";
        public static final String DOMAIN_ID = "domain_id";
        public static final String SUMMARY = "summary";

        public static final String OWNER_DOMAIN_ID = "owner_domain_id";
        public static final String OWNER_USER_ID = "owner_user_id";
        public static final String OWNER_USERNAME = "owner_username";
        public static final String OWNER_NAME = "owner_name";

        public static final String DESCRIPTION = "description";
        public static final String CREATE_TIME = "create_time";
        public static final String MODIFY_TIME = "modify_time";
        public static final String REFRESH_TIME = "refresh_time";

        /**
         * 停用
         */
        public static final String DISABLED = "disabled";
        public static final String SELECTED = "selected";
        public static final String COLOR = "color";
        public static final String FORCE_DISPLAY = "force_display";
        public static final String CLOSED = "closed";

        public static final String OWNER_ID = "owner_id";
        public static final String TYPE = "type";
        public static final String SOURCE = "source";
        public static final String GROUPID = "group_id";
    }
}
