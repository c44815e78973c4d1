/*
 * Maps calendar schedule records to and from one SQLite table that is cached per logged-in user.
 * The helper creates the table on first install and drops and rebuilds it on older upgrades. It
 * reads rows into SchedulesListData through fromCursor and builds insert or update values through
 * getContentValues. Both directions share the DBColumn names. Nested owner and reminder objects
 * are flattened into plain columns, and the exclude and attachment lists are stored as Gson JSON
 * text. The composite key of schedule id and login user id lets each account sharing the database
 * keep its own copy of a schedule.
 */
package com.velbevan.db.service.dbHelper.calendar;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.velbevan.db.service.dbHelper.DBHelper;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.calendar.ExcludeBaseData;
import com.selnotro.atwork.infrastructure.model.calendar.SchedulesAttachmentsData;
import com.selnotro.atwork.infrastructure.model.calendar.SchedulesListData;
import com.selnotro.atwork.infrastructure.model.calendar.SchedulesOwnerData;
import com.selnotro.atwork.infrastructure.model.calendar.SchedulesReminderData;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.Logger;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;
import com.selnotro.db.SQLiteDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Plugs the schedule table into the DBHelper lifecycle, so the database opener calls onCreate and
 * onUpgrade. The static fromCursor and getContentValues methods hold no state and can be used by
 * any data-access code.
 */
public class ScheduleDBHelper implements DBHelper {

    private static final String TAG = "ScheduleDBHelper";
    /**
     * The trailing underscore is part of the real table name, so any raw SQL that targets this
     * table must use this constant rather than retyping the name.
     */
    public static final String TABLE_NAME = "schedules_";

    /**
     * Column names shared by the schema, fromCursor and getContentValues, so renaming one here
     * changes all three together. SCHEDULE_ID is the "id" column, while OWNER_SCHEDULE_ID is the
     * separate "schedule_id" column; do not mix them up when writing selections.
     */
    public class DBColumn {
        public static final String SCHEDULE_ID = "id";
        public static final String OWNER_SCHEDULE_ID = "schedule_id";
        public static final String CALENDAR_ID = "calendar_id";
        public static final String SUMMARY = "summary";
        public static final String BEGIN_TIME = "begin_time";
        public static final String END_TIME = "end_time";
        public static final String BEGIN_DATE = "begin_date";
        public static final String END_DATE = "end_date";
        public static final String SPAN_DAYS = "span_days";
        public static final String CREATE_TIME = "create_time";
        public static final String MODIFY_TIME = "modify_time";
        public static final String REFRESH_TIME = "refresh_time";
        public static final String OWNER_DOMAIN_ID = "owner_domain_id";
        public static final String OWNER_USERNAME = "owner_username";
        public static final String OWNER_NAME = "owner_name";
        public static final String OWNER_USER_ID = "owner_user_id";
        public static final String OWNER_OPERATOR = "owner_operator";
        public static final String OWNER_AVATAR = "owner_avatar";
        public static final String REMIND = "remind";
        public static final String REMIND_BEFORE_SECONDS ="remind_before_seconds";
        public static final String DOMAIN_ID = "domain_id";
        public static final String USER_ID = "user_id";
        public static final String USERNAME = "username";
        public static final String NAME = "name";
        public static final String STATUS = "status";
        public static final String FULL_TIME = "full_time";
        public static final String LOCATION = "location";
        public static final String DESCRIPTION = "description";
        public static final String DISABLED = "disabled";
        public static final String ATTACHMENTS = "attachments";
        public static final String EXCLUDES = "excludes";
        public static final String REPEAT_TYPE = "repeat_type";
        public static final String DISCUSSION_ID= "discussion_id";
        public static final String FORCE_DISPLAY = "force_display";
        public static final String CLOSED = "closed";
        public static final String OWNER_ID = "owner_id";
        public static final String TYPE = "type";
        public static final String TODO_ID = "todo_id";
        public static final String TODO_IS_RECEIVED = "todo_is_received";
        public static final String TODO_IS_ASSIGNED = "todo_is_assigned";
        public static final String TODO_IS_FOLLOWED= "todo_is_followed";
        public static final String TODO_IS_MARKED = "todo_is_marked";
        public static final String LOGIN_USER_ID = "login_user_id";
    }

    /**
     * The primary key is the pair of schedule id and login user id, not the id alone. Two accounts
     * on one device can each hold a row for the same schedule. Inserting the same pair twice fails
     * unless the caller uses a replace or conflict strategy. Every column added here also needs a
     * matching read in fromCursor and a write in getContentValues.
     */
    private static final String SQL_EXEC = "create table " + TABLE_NAME + " ( "

            + DBColumn.SCHEDULE_ID + " text "
            + "," + DBColumn.LOGIN_USER_ID + " text "
            + "," + DBColumn.BEGIN_TIME + " integer "
            + "," + DBColumn.SPAN_DAYS + " integer "
            + "," + DBColumn.END_TIME + " integer "
            + "," + DBColumn.BEGIN_DATE + " integer "
            + "," + DBColumn.END_DATE + " integer "
            + "," + DBColumn.CREATE_TIME + " integer "
            + "," + DBColumn.MODIFY_TIME + " integer "
            + "," + DBColumn.REFRESH_TIME + " integer "
            + "," + DBColumn.REMIND + " integer "
            + "," + DBColumn.REMIND_BEFORE_SECONDS + " integer "
            + "," + DBColumn.CALENDAR_ID + " text "
            + "," + DBColumn.SUMMARY + " text "
            + "," + DBColumn.OWNER_SCHEDULE_ID + " text "
            + "," + DBColumn.OWNER_DOMAIN_ID + " text "
            + "," + DBColumn.OWNER_USERNAME + " text "
            + "," + DBColumn.OWNER_NAME + " text "
            + "," + DBColumn.OWNER_USER_ID + " text "
            + "," + DBColumn.OWNER_OPERATOR + " text "
            + "," + DBColumn.OWNER_AVATAR + " text "
            + "," + DBColumn.DOMAIN_ID + " text "
            + "," + DBColumn.USER_ID + " text "
            + "," + DBColumn.USERNAME + " text "
            + "," + DBColumn.NAME + " text "
            + "," + DBColumn.STATUS + " text "
            + "," + DBColumn.FULL_TIME + " integer "
            + "," + DBColumn.DESCRIPTION + " text "
            + "," + DBColumn.LOCATION + " text "
            + "," + DBColumn.DISABLED + " integer "
            + "," + DBColumn.EXCLUDES + " blob "
            + "," + DBColumn.ATTACHMENTS + " blob "
            + "," + DBColumn.REPEAT_TYPE + " text "
            + "," + DBColumn.DISCUSSION_ID + " text "
            + "," + DBColumn.FORCE_DISPLAY + " text "
            + "," + DBColumn.CLOSED + " text "
            + "," + DBColumn.OWNER_ID + " text "
            + "," + DBColumn.TYPE + " text "
            + "," + DBColumn.TODO_ID + " text "
            + "," + DBColumn.TODO_IS_RECEIVED + " text "
            + "," + DBColumn.TODO_IS_ASSIGNED + " text "
            + "," + DBColumn.TODO_IS_FOLLOWED + " text "
            + "," + DBColumn.TODO_IS_MARKED + " text "

            + ", primary key " + " ( " + DBColumn.SCHEDULE_ID + "," + DBColumn.LOGIN_USER_ID + " )  " + ") ";



    @Override
    public void onCreate(SQLiteDatabase db) {
        // The full CREATE statement is logged before it runs, which helps when checking the schema
        // that a device actually built.
        Logger.i(TAG, "SQL = " + SQL_EXEC);
        db.execSQL(SQL_EXEC);
    }

    /**
     * Applies only to the schedule table, whatever else changes between the two versions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases coming from a version below this threshold lose all cached schedules: the
        // table is dropped and rebuilt from SQL_EXEC. Versions at or above it keep their rows,
        // because no other branch exists. A later schema change needs its own branch here, or
        // existing installs keep the old columns.
        if(oldVersion < 543) {
            db.execSQL("drop table if exists " + ScheduleDBHelper.TABLE_NAME);
            db.execSQL(ScheduleDBHelper.SQL_EXEC);
        }
    }

    /**
     * Builds one SchedulesListData from the row the cursor currently points at, without moving the
     * cursor. The caller must position it first, for example with moveToNext, and close it
     * afterward. Each column is read only if it is in the cursor's projection, so a query that
     * selects a few columns yields an object with the other fields left at their defaults.
     */
    public static SchedulesListData fromCursor(Cursor cursor) {
        SchedulesListData schedulesListData = new SchedulesListData();

        int i;

        // getColumnIndex returns -1 when the column is not in the result set. Skipping the read in
        // that case avoids an exception from getString or getLong on an invalid index. The same
        // guard repeats for every column below.
        i = cursor.getColumnIndex(DBColumn.SCHEDULE_ID);
        if(-1 != i){
            schedulesListData.id = cursor.getString(i);
        }
        i = cursor.getColumnIndex(DBColumn.OWNER_SCHEDULE_ID);
        if(-1 != i){
            schedulesListData.scheduleId = cursor.getString(i);
        }
        // Time and date columns were written as long values by getContentValues and are read back
        // with getLong, so epoch-millisecond values are not truncated.
        i = cursor.getColumnIndex(DBColumn.SPAN_DAYS);
        if(-1 != i){
            schedulesListData.spanDays = cursor.getInt(i);
        }
        i = cursor.getColumnIndex(DBColumn.BEGIN_TIME);
        if(-1 != i){
            schedulesListData.beginTime = cursor.getLong(i);
        }
        i = cursor.getColumnIndex(DBColumn.END_TIME);
        if(-1 != i){
            schedulesListData.endTime = cursor.getLong(i);
        }
        i = cursor.getColumnIndex(DBColumn.BEGIN_DATE);
        if(-1 != i){
            schedulesListData.beginDate = cursor.getLong(i);
        }
        i = cursor.getColumnIndex(DBColumn.END_DATE);
        if(-1 != i){
            schedulesListData.endDate = cursor.getLong(i);
        }
        i = cursor.getColumnIndex(DBColumn.CREATE_TIME);
        if(-1 != i){
            schedulesListData.createTime = cursor.getLong(i);
        }
        i = cursor.getColumnIndex(DBColumn.MODIFY_TIME);
        if(-1 != i){
            schedulesListData.modifyTime = cursor.getLong(i);
        }
        i = cursor.getColumnIndex(DBColumn.REFRESH_TIME);
        if(-1 != i){
            schedulesListData.refreshTime = cursor.getLong(i);
        }
        i = cursor.getColumnIndex(DBColumn.REPEAT_TYPE);
        if(-1 != i){
            schedulesListData.repeatType = cursor.getString(i);
        }
        i = cursor.getColumnIndex(DBColumn.DISCUSSION_ID);
        if (-1 != i) {
            schedulesListData.discussionId = cursor.getString(i);
        }
        // A reminder object is always created and attached, even when neither reminder column is
        // in the projection. Callers therefore never see a null reminder from this method.
        SchedulesReminderData schedulesReminderData = new SchedulesReminderData();
        i = cursor.getColumnIndex(DBColumn.REMIND);
        if(-1 != i){
            schedulesReminderData.remind = SchedulesListData.valueOf(cursor.getInt(i));
        }
        i = cursor.getColumnIndex(DBColumn.REMIND_BEFORE_SECONDS);
        if(-1 != i){
            schedulesReminderData.remindBeforeSeconds = cursor.getInt(i);
        }
        schedulesListData.reminder = schedulesReminderData;
        i = cursor.getColumnIndex(DBColumn.EXCLUDES);
        if(-1 != i){
            // Excludes are held as JSON text produced by Gson. Null or empty text leaves the field
            // untouched. A row written from a null list contains the text "null", which Gson
            // parses back to null, so the null survives the round trip.
            String str = cursor.getString(i);
            if (!TextUtils.isEmpty(str)) {
                // The anonymous TypeToken subclass keeps the generic element type at runtime.
                // Without it, Gson would fill the list with generic maps instead of
                // ExcludeBaseData objects.
                schedulesListData.excludes = new Gson().fromJson(str, new TypeToken<List<ExcludeBaseData>>() {
                }.getType());
            }
        }
        i = cursor.getColumnIndex(DBColumn.CALENDAR_ID);
        if(-1 != i){
            schedulesListData.calendarId = cursor.getString(i);
        }
        i = cursor.getColumnIndex(DBColumn.SUMMARY);
        if(-1 != i){
            schedulesListData.summary = cursor.getString(i);
        }

        // As with the reminder, an owner object is always created and attached. It is filled only
        // from the owner columns that are present, so callers can read ownerData without a null
        // check.
        SchedulesOwnerData schedulesOwnerData = new SchedulesOwnerData();
        i = cursor.getColumnIndex(DBColumn.OWNER_DOMAIN_ID);
        if(-1 != i){
            schedulesOwnerData.domainId = cursor.getString(i);
        }
        i = cursor.getColumnIndex(DBColumn.OWNER_USERNAME);
        if(-1 != i){
            schedulesOwnerData.username = cursor.getString(i);
        }
        i = cursor.getColumnIndex(DBColumn.OWNER_NAME);
        if(-1 != i){
            schedulesOwnerData.name = cursor.getString(i);
        }
        i = cursor.getColumnIndex(DBColumn.OWNER_USER_ID);
        if(-1 != i){
            schedulesOwnerData.userId = cursor.getString(i);
        }
        i = cursor.getColumnIndex(DBColumn.OWNER_OPERATOR);
        if(-1 != i){
            schedulesOwnerData.operator = cursor.getString(i);
        }
        i = cursor.getColumnIndex(DBColumn.OWNER_AVATAR);
        if(-1 != i){
            schedulesOwnerData.avatar = cursor.getString(i);
        }
        schedulesListData.ownerData = schedulesOwnerData;

        // These unprefixed domain, user and name columns belong to the schedule itself and are
        // separate from the owner_ prefixed columns read into ownerData above.
        i = cursor.getColumnIndex(DBColumn.DOMAIN_ID);
        if(-1 != i){
            schedulesListData.domainId = cursor.getString(i);
        }
        i = cursor.getColumnIndex(DBColumn.USER_ID);
        if(-1 != i){
            schedulesListData.userId = cursor.getString(i);
        }
        i = cursor.getColumnIndex(DBColumn.USERNAME);
        if(-1 != i){
            schedulesListData.username = cursor.getString(i);
        }
        i = cursor.getColumnIndex(DBColumn.NAME);
        if(-1 != i){
            schedulesListData.name = cursor.getString(i);
        }
        i = cursor.getColumnIndex(DBColumn.STATUS);
        if(-1 != i){
            schedulesListData.status = cursor.getString(i);
        }
        i = cursor.getColumnIndex(DBColumn.FULL_TIME);
        if(-1 != i){
            schedulesListData.fullTime = SchedulesListData.valueOf(cursor.getInt(i));
        }
        i = cursor.getColumnIndex(DBColumn.DISABLED);
        if(-1 != i){
            schedulesListData.disabled = SchedulesListData.valueOf(cursor.getInt(i));
        }
        i = cursor.getColumnIndex(DBColumn.DESCRIPTION);
        if(-1 != i){
            schedulesListData.description = cursor.getString(i);
        }
        i = cursor.getColumnIndex(DBColumn.LOCATION);
        if(-1 != i){
            schedulesListData.location = cursor.getString(i);
        }
        i = cursor.getColumnIndex(DBColumn.ATTACHMENTS);
        if(-1 != i){
            // Attachments use the same JSON round trip as excludes, here with
            // SchedulesAttachmentsData as the element type.
            String str = cursor.getString(i);
            if (!TextUtils.isEmpty(str)) {
                schedulesListData.attachments = new Gson().fromJson(str, new TypeToken<List<SchedulesAttachmentsData>>() {
                }.getType());
            }
        }

        i = cursor.getColumnIndex(DBColumn.FORCE_DISPLAY);
        if(-1 != i){
            schedulesListData.forceDisplay = SchedulesListData.valueOf(cursor.getInt(i));
        }

        i = cursor.getColumnIndex(DBColumn.CLOSED);
        if(-1 != i){
            schedulesListData.closed = SchedulesListData.valueOf(cursor.getInt(i));
        }

        i = cursor.getColumnIndex(DBColumn.OWNER_ID);
        if(-1 != i){
            schedulesListData.ownerId = cursor.getString(i);
        }

        i = cursor.getColumnIndex(DBColumn.TYPE);
        if(-1 != i){
            schedulesListData.type = cursor.getString(i);
        }

        i = cursor.getColumnIndex(DBColumn.TODO_ID);
        if(-1 != i){
            schedulesListData.todoId = cursor.getString(i);
        }

        i = cursor.getColumnIndex(DBColumn.TODO_IS_RECEIVED);
        if(-1 != i){
            schedulesListData.todoIsReceived = SchedulesListData.valueOf(cursor.getInt(i));
        }

        i = cursor.getColumnIndex(DBColumn.TODO_IS_ASSIGNED);
        if(-1 != i){
            schedulesListData.todoIsAssigned = SchedulesListData.valueOf(cursor.getInt(i));
        }

        i = cursor.getColumnIndex(DBColumn.TODO_IS_FOLLOWED);
        if(-1 != i){
            schedulesListData.todoIsFollowed = SchedulesListData.valueOf(cursor.getInt(i));
        }

        i = cursor.getColumnIndex(DBColumn.TODO_IS_MARKED);
        if(-1 != i){
            schedulesListData.todoIsMarked = SchedulesListData.valueOf(cursor.getInt(i));
        }

        return schedulesListData;
    }

    /**
     * Turns one schedule into ContentValues for an insert or update of this table. The row is
     * always stamped with the currently logged-in user, so the values belong to whoever is logged
     * in at call time, not to whoever fetched the data. updateRefreshTime decides whether this
     * write counts as a fresh sync.
     */
    public static ContentValues getContentValues(SchedulesListData schedulesListData, boolean updateRefreshTime) {
        ContentValues initialValues = new ContentValues();

        // The login user id is half of the primary key. Building values after the account switches
        // would file the schedule under the new user.
        initialValues.put(DBColumn.LOGIN_USER_ID, LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext));

        initialValues.put(DBColumn.SCHEDULE_ID, schedulesListData.id);
        initialValues.put(DBColumn.OWNER_SCHEDULE_ID, schedulesListData.scheduleId);
        initialValues.put(DBColumn.SPAN_DAYS, schedulesListData.spanDays);
        initialValues.put(DBColumn.BEGIN_TIME, schedulesListData.beginTime);
        initialValues.put(DBColumn.END_TIME, schedulesListData.endTime);
        initialValues.put(DBColumn.BEGIN_DATE, schedulesListData.beginDate);
        initialValues.put(DBColumn.END_DATE, schedulesListData.endDate);
        initialValues.put(DBColumn.CREATE_TIME, schedulesListData.createTime);
        initialValues.put(DBColumn.MODIFY_TIME, schedulesListData.modifyTime);
        // When false, the refresh_time key is left out entirely. An update then keeps the stored
        // refresh time, and an insert leaves it unset. When true, it records the current clock
        // time, for example the moment a server sync writes the row.
        if (updateRefreshTime) {
            initialValues.put(DBColumn.REFRESH_TIME, TimeUtil.getCurrentTimeInMillis());
        }
        initialValues.put(DBColumn.CALENDAR_ID, schedulesListData.calendarId);
        initialValues.put(DBColumn.SUMMARY, schedulesListData.summary);
        initialValues.put(DBColumn.REPEAT_TYPE, schedulesListData.repeatType);
        initialValues.put(DBColumn.DISCUSSION_ID, schedulesListData.discussionId);
        // A null ownerData leaves all owner_ keys out. On update this keeps the existing owner
        // columns rather than clearing them; on insert they stay unset.
        if (schedulesListData.ownerData != null) {
            initialValues.put(DBColumn.OWNER_DOMAIN_ID, schedulesListData.ownerData.domainId);
            initialValues.put(DBColumn.OWNER_USERNAME, schedulesListData.ownerData.username);
            initialValues.put(DBColumn.OWNER_NAME, schedulesListData.ownerData.name);
            initialValues.put(DBColumn.OWNER_USER_ID, schedulesListData.ownerData.userId);
            initialValues.put(DBColumn.OWNER_OPERATOR, schedulesListData.ownerData.operator);
            initialValues.put(DBColumn.OWNER_AVATAR, schedulesListData.ownerData.avatar);
        }
        // A null reminder is handled the same way: both reminder keys are omitted rather than
        // written as null.
        if (schedulesListData.reminder != null) {
            initialValues.put(DBColumn.REMIND, schedulesListData.reminder.remind);
            initialValues.put(DBColumn.REMIND_BEFORE_SECONDS, schedulesListData.reminder.remindBeforeSeconds);
        }
        initialValues.put(DBColumn.DOMAIN_ID, schedulesListData.domainId);
        initialValues.put(DBColumn.USER_ID, schedulesListData.userId);
        initialValues.put(DBColumn.USERNAME, schedulesListData.username);
        initialValues.put(DBColumn.NAME, schedulesListData.name);
        initialValues.put(DBColumn.STATUS, schedulesListData.status);
        // Flag fields are put as they are. fromCursor reads these columns back with getInt and
        // converts them through SchedulesListData.valueOf.
        initialValues.put(DBColumn.FULL_TIME, schedulesListData.fullTime);
        initialValues.put(DBColumn.DESCRIPTION, schedulesListData.description);
        initialValues.put(DBColumn.LOCATION, schedulesListData.location);
        initialValues.put(DBColumn.DISABLED, schedulesListData.disabled);
        // Both lists are always serialized, even when null. A null list becomes the JSON text
        // "null", which fromCursor turns back into a null list. An empty list becomes "[]", which
        // reads back as an empty list.
        initialValues.put(DBColumn.ATTACHMENTS, new Gson().toJson(schedulesListData.attachments));
        initialValues.put(DBColumn.EXCLUDES, new Gson().toJson(schedulesListData.excludes));
        initialValues.put(DBColumn.FORCE_DISPLAY, schedulesListData.forceDisplay);
        initialValues.put(DBColumn.CLOSED, schedulesListData.closed);
        initialValues.put(DBColumn.OWNER_ID, schedulesListData.ownerId);
        initialValues.put(DBColumn.TYPE, schedulesListData.type);
        initialValues.put(DBColumn.TODO_ID, schedulesListData.todoId);
        initialValues.put(DBColumn.TODO_IS_RECEIVED, schedulesListData.todoIsReceived);
        initialValues.put(DBColumn.TODO_IS_ASSIGNED, schedulesListData.todoIsAssigned);
        initialValues.put(DBColumn.TODO_IS_FOLLOWED, schedulesListData.todoIsFollowed);
        initialValues.put(DBColumn.TODO_IS_MARKED, schedulesListData.todoIsMarked);

        return initialValues;
    }
}
