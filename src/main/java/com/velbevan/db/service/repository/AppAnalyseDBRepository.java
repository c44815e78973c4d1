/*
 * The apps the user opened lately (app_analyse_, see AppAnalyseDBHelper): one row per app,
 * bundle, org and domain with its last use time; the list is newest first.
 */
package com.velbevan.db.service.repository;

import android.database.Cursor;

import com.velbevan.db.service.W6sBaseRepository;
import com.velbevan.db.service.dbHelper.AppAnalyseDBHelper;
import com.selnotro.atwork.infrastructure.model.app.AppAnalyse;
import com.selnotro.atwork.infrastructure.model.app.AppBundles;
import com.selnotro.db.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class AppAnalyseDBRepository extends W6sBaseRepository {

    /**
     * The single instance. It holds no state, and each call looks the database up through
     * W6sBaseRepository, so it follows whichever user is logged in at the time.
     */
    private static final AppAnalyseDBRepository sInstance = new AppAnalyseDBRepository();

    public static AppAnalyseDBRepository getInstance() {
        return sInstance;
    }

    /**
     * With CONFLICT_REPLACE, saving an app whose key already has a row replaces that row, which
     * refreshes its use time. Returns false only when the insert reports -1.
     */
    public boolean saveOrUpdateRecentUseAppId(AppAnalyse appAnalyse) {
        return -1 != getWritableDatabase().insertWithOnConflict(AppAnalyseDBHelper.TABLE_NAME, null, AppAnalyseDBHelper.getContentValue(appAnalyse), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * All inserts run inside one transaction. The method returns true whatever the single inserts
     * return. If one of them throws, endTransaction runs without setTransactionSuccessful having
     * been called, so the batch is not committed.
     */
    public boolean batchInsertRecentUsedApps(List<AppAnalyse> appAnalyses) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            for (AppAnalyse appAnalyse : appAnalyses) {
                saveOrUpdateRecentUseAppId(appAnalyse);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * Ordered by last use time, newest first. The list is empty when there are no rows.
     */
    public List<AppAnalyse> queryRecentUsedAppIds() {
        return query("select * from " + AppAnalyseDBHelper.TABLE_NAME + " order by " + AppAnalyseDBHelper.DBColumn.RECENT_USE_TIME + " desc", new String[0]);
    }

    /**
     * Matches on app and bundle only. Returns the first matching row, or null when none match.
     */
    public AppAnalyse queryRecentUsedAppById(String appId, String bundleId) {
        List<AppAnalyse> list = query("select * from " + AppAnalyseDBHelper.TABLE_NAME + " where " + AppAnalyseDBHelper.DBColumn.APP_ID + " = ? and " + AppAnalyseDBHelper.DBColumn.BUNDLE_ID + " = ?", new String[]{appId, bundleId});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Deletes every row with this app id and bundle id, whatever their other columns hold. Returns
     * true when at least one row was removed.
     */
    public boolean deleteRecentUsedAppById(AppBundles appBundles) {
        return 0 < getWritableDatabase().delete(AppAnalyseDBHelper.TABLE_NAME,
                AppAnalyseDBHelper.DBColumn.APP_ID + " = ? and " + AppAnalyseDBHelper.DBColumn.BUNDLE_ID + " = ?",
                new String[]{appBundles.getAppId(), appBundles.mBundleId});
    }

    /**
     * try-with-resources closes the cursor even if AppAnalyseDBHelper.fromCursor throws on a row.
     * The rows keep the order the SQL gives them.
     */
    private static List<AppAnalyse> query(String sql, String[] args) {
        List<AppAnalyse> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                list.add(AppAnalyseDBHelper.fromCursor(cursor));
            }
        }
        return list;
    }
}
