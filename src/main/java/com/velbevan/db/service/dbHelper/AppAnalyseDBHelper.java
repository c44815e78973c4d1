/*
 * Defines the app_analyse_ table, which records when each app was last used and how often it was
 * clicked and used, for each app, bundle item, org and domain. It also converts between rows and
 * AppAnalyse objects. The owning database helper calls onCreate on a fresh database and onUpgrade
 * on a version change; fromCursor reads a query row, and getContentValue builds a row to write.
 */
package com.velbevan.db.service.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;

import com.selnotro.atwork.infrastructure.model.app.AppAnalyse;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.db.SQLiteDatabase;

public class AppAnalyseDBHelper implements DBHelper {

    public static final String TABLE_NAME = "app_analyse_";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(EXEC_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases created before version 490 lack this table, so the upgrade creates it. Newer
        // ones already got it from onCreate, and a plain create table would fail on a table that
        // exists.
        if(oldVersion < 490) {
            db.execSQL(EXEC_SQL);
        }
    }

    /**
     * The four id columns form a composite primary key, so one app id may have one row per bundle
     * item, org and domain, and inserting a row with all four equal conflicts.
     */
    private static final String EXEC_SQL = "create table " + TABLE_NAME + " ( "
        + DBColumn.APP_ID + " text ,"
        + DBColumn.BUNDLE_ID + " text ,"
        + DBColumn.ORG_ID + " text ,"
        + DBColumn.DOMAIN_ID + " text ,"
        + DBColumn.RECENT_USE_TIME + " integer ,"
        + DBColumn.TOTAL_CLICK_TIMES + " integer ,"
        + DBColumn.TOTAL_USE_TIMES + " integer ,"
        + DBColumn.EXTENSION1 + " text ,"
        + DBColumn.EXTENSION2 + " integer ,"
        + DBColumn.EXTENSION3 + " blob , primary key " + " ( "
        + DBColumn.APP_ID + ","
        + DBColumn.BUNDLE_ID+ ","
        + DBColumn.ORG_ID + ","
        + DBColumn.DOMAIN_ID + " ) " + " ) ";

    public class DBColumn {
        //应用ID
        public static final String APP_ID = "app_id_";

        //应用子项ID(所属bundle中某一项ID)
        public static final String BUNDLE_ID = "bundle_id_";

        //机构ID
        public static final String ORG_ID = "org_id_";

        //域ID
        public static final String DOMAIN_ID = "domain_id_";

        //该应用最近点击使用的时间
        public static final String RECENT_USE_TIME = "recent_use_time_";

        //该应用的总点击次数
        public static final String TOTAL_CLICK_TIMES = "total_click_times_";

        //该应用总使用次数
        public static final String TOTAL_USE_TIMES = "total_use_times_";

        public static final String EXTENSION1 = "extension1_";
        public static final String EXTENSION2 = "extension2_";
        public static final String EXTENSION3 = "extension3_";

    }

    public static AppAnalyse fromCursor(Cursor cursor) {
        AppAnalyse appAnalyse = new AppAnalyse();
        int colIndex;
        // getColumnIndex returns -1 for a column missing from the query, so a missing column is
        // skipped and its field keeps its default. Only app, bundle, org and recent use time are
        // read.
        colIndex = cursor.getColumnIndex(DBColumn.APP_ID);
        if(colIndex != -1) {
            appAnalyse.setAppId(cursor.getString(colIndex));
        }
        colIndex = cursor.getColumnIndex(DBColumn.BUNDLE_ID);
        if(colIndex != -1) {
            appAnalyse.setBundleId(cursor.getString(colIndex));
        }
        colIndex = cursor.getColumnIndex(DBColumn.ORG_ID);
        if(colIndex != -1) {
            appAnalyse.setOrgId(cursor.getString(colIndex));
        }
        colIndex = cursor.getColumnIndex(DBColumn.RECENT_USE_TIME);
        if(colIndex != -1) {
            appAnalyse.setRecentUseTime(cursor.getLong(colIndex));
        }
        return appAnalyse;
    }

    public static ContentValues getContentValue(AppAnalyse appAnalyse) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DBColumn.APP_ID, appAnalyse.getAppId());
        contentValues.put(DBColumn.BUNDLE_ID, appAnalyse.getBundleId());
        contentValues.put(DBColumn.ORG_ID, appAnalyse.getOrgId());
        // The domain always comes from AtworkConfig, not from the object, so rows written here
        // land in the configured domain.
        contentValues.put(DBColumn.DOMAIN_ID, AtworkConfig.DOMAIN_ID);
        contentValues.put(DBColumn.RECENT_USE_TIME, appAnalyse.getRecentUseTime());
        return contentValues;
    }
}
