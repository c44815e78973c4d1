/*
 * The per-user main database: one helper per database file name, with every table of the app's
 * main store. It also holds the message deserializer that the app registers at start, through
 * which stored messages are read back.
 */
package com.velbevan.db.service;

import android.content.Context;

import com.velbevan.db.service.dbHelper.AppAnalyseDBHelper;
import com.velbevan.db.service.dbHelper.BehaviorLogDBHelper;
import com.velbevan.db.service.dbHelper.BingDBHelper;
import com.velbevan.db.service.dbHelper.DBHelper;
import com.velbevan.db.service.dbHelper.DiscussionTemplateRemoteDbHelper;
import com.velbevan.db.service.dbHelper.DiscussionTodoDBHelper;
import com.velbevan.db.service.dbHelper.DocCenterDBHelper;
import com.velbevan.db.service.dbHelper.DocCenterTablesDBHelper;
import com.velbevan.db.service.dbHelper.TaskRecycleDBHelper;
import com.velbevan.db.service.dbHelper.TaskTodoDBHelper;
import com.velbevan.db.service.dbHelper.TaskTodoParticipantsDBHelper;
import com.velbevan.db.service.dbHelper.UnreadMessageDBHelper;
import com.velbevan.db.service.dbHelper.UserWorkStatusDBHelper;
import com.velbevan.db.service.dbHelper.bot.BotCommandDBHelper;
import com.velbevan.db.service.dbHelper.bot.BotConversationDBHelper;
import com.velbevan.db.service.dbHelper.calendar.CalendarDBHelper;
import com.velbevan.db.service.dbHelper.calendar.CalendarShareDBHelper;
import com.velbevan.db.service.dbHelper.calendar.ScheduleAttendeesDBHelper;
import com.velbevan.db.service.dbHelper.calendar.ScheduleDBHelper;
import com.selnotro.db.BaseDatabaseHelper;
import com.selnotro.db.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * onUpgrade passes oldVersion and newVersion unchanged to every listed helper, and each helper
 * decides for itself which steps those versions call for.
 */
public class W6sDatabaseHelper extends BaseDatabaseHelper {

    /**
     * At least the highest version any table's upgrade step checks for.
     */
    private static final int DB_VERSION = 631;

    /**
     * Appended to the name given to getInstance to form the file name, so "u1" opens "u1.sqlite".
     * The map keeps the name without the suffix as its key.
     */
    private static final String SQLITE = ".sqlite";

    /**
     * Filled once in the static block and shared by every helper instance. onCreate and onUpgrade
     * walk it in insertion order, so tables are created in the order listed here.
     */
    private static final List<DBHelper> dbHelperList = new ArrayList<>();

    /**
     * A plain HashMap. It is read and written only inside the synchronized getInstance.
     */
    private static final Map<String, W6sDatabaseHelper> databaseHelperMap = new HashMap<>();

    /**
     * Null until the app calls setProtobufMessageSerializer. While it is unset,
     * MessageDBHelper.fromCursor returns null for rows holding the v4 text form.
     */
    private static IProtobufMessageSerializer protobufMessageSerializer;

    static {
        // The position of a helper here is the order in which its onCreate and onUpgrade run.
        dbHelperList.add(new BingDBHelper());
        dbHelperList.add(new UnreadMessageDBHelper());
        dbHelperList.add(new BehaviorLogDBHelper());
        dbHelperList.add(new AppAnalyseDBHelper());
        dbHelperList.add(new DiscussionTemplateRemoteDbHelper());
        dbHelperList.add(new DiscussionTodoDBHelper());
        dbHelperList.add(new DocCenterDBHelper());
        dbHelperList.add(new DocCenterTablesDBHelper());
        dbHelperList.add(new TaskTodoDBHelper());
        dbHelperList.add(new TaskTodoParticipantsDBHelper());
        dbHelperList.add(new TaskRecycleDBHelper());
        dbHelperList.add(new UserWorkStatusDBHelper());
        dbHelperList.add(new BotCommandDBHelper());
        dbHelperList.add(new BotConversationDBHelper());
        dbHelperList.add(new CalendarDBHelper());
        dbHelperList.add(new CalendarShareDBHelper());
        dbHelperList.add(new ScheduleDBHelper());
        dbHelperList.add(new ScheduleAttendeesDBHelper());
    }

    /**
     * Private, so a helper for a database name is made only through getInstance.
     */
    private W6sDatabaseHelper(Context context, String name) {
        super(context, name, DB_VERSION);
    }

    /**
     * Synchronized, so two threads asking for the same name get one shared helper. The application
     * context is stored rather than the caller's, so the cached helper does not hold an Activity
     * that was passed in. Nothing removes entries from the map, so every name asked for keeps its
     * helper for the life of the process.
     */
    public static synchronized W6sDatabaseHelper getInstance(Context context, String dbName) {
        W6sDatabaseHelper helper = databaseHelperMap.get(dbName);
        if (helper == null) {
            helper = new W6sDatabaseHelper(context.getApplicationContext(), dbName + SQLITE);
            databaseHelperMap.put(dbName, helper);
        }
        return helper;
    }

    /**
     * Replaces any serializer set before. Passing null turns reading of v4 rows off again.
     */
    public static void setProtobufMessageSerializer(IProtobufMessageSerializer serializer) {
        protobufMessageSerializer = serializer;
    }

    public static IProtobufMessageSerializer getProtobufMessageSerializer() {
        return protobufMessageSerializer;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DBHelper dbHelper : dbHelperList) {
            dbHelper.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every helper gets the same version pair. A helper with nothing to change, such as
        // BingDBHelper, has an empty onUpgrade.
        for (DBHelper dbHelper : dbHelperList) {
            dbHelper.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
