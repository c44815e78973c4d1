/*
 * Reads and writes behaviour-log rows in the log_ table through static methods that use the base
 * repository's readable and writable databases. BehaviorLogDBHelper.fromCursor decodes each row,
 * and a row is kept only when it is the list type the caller asked for. For upload, the pending
 * queries return up to 100 un-uploaded rows, newest first. After sending, the batch methods set
 * uploaded_ to 1 by id_, each batch in one transaction. Cleanup deletes uploaded rows from before
 * today and LOCAL rows from before last month; the other methods report client opens and visit
 * time for today.
 */
package com.velbevan.db.service.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velbevan.db.service.BehaviorLogBaseRepository;
import com.velbevan.db.service.dbHelper.BehaviorLogDBHelper;
import com.selnotro.atwork.infrastructure.model.log.behavior.AppLogItem;
import com.selnotro.atwork.infrastructure.model.log.behavior.LogBehavior;
import com.selnotro.atwork.infrastructure.model.log.behavior.LogItem;
import com.selnotro.atwork.infrastructure.model.log.behavior.Status;
import com.selnotro.atwork.infrastructure.model.log.behavior.Type;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;
import com.selnotro.db.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class BehaviorLogRepository extends BehaviorLogBaseRepository {


    /**
     * 查询当天客户端是否打开
     */
    public static boolean isTodayClientOpened() {

        // Today's date as yyyy-MM-dd is compared with day_, so a CLIENT_CLICK row counts only when
        // its stored day text is in exactly this format.
        String today = TimeUtil.getStringForMillis(TimeUtil.getCurrentTimeInMillis(), "yyyy-MM-dd");


        Cursor cursor = null;

        try {

            SQLiteDatabase db = getReadableDatabase();
            String sql = "select count(*) as count from log_ where type_ = ? and day_ = ?";
            // Type and day are passed as bound arguments. count(*) always yields one row, so the
            // moveToNext guard leaves count at 0 only if that row is absent.
            cursor = db.rawQuery(sql, new String[] {Type.CLIENT_CLICK.toString(), today});


            int count = 0;
            if (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("count"));
            }
            return count > 0;

        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Counts every row in log_, whatever its type, day or upload state.
     */
    public static int queryCount() {

        String today = TimeUtil.getStringForMillis(TimeUtil.getCurrentTimeInMillis(), "yyyy-MM-dd");


        Cursor cursor = null;

        try {

            SQLiteDatabase db = getReadableDatabase();
            String sql = "select count(*) as count from log_";
            cursor = db.rawQuery(sql, new String[0]);


            int count = 0;
            if (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("count"));
            }
            return count;

        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Returns at most 100 pending LogItem rows whose begin_ is at or before endTime, latest begin_
     * first, leaving out LOCAL rows and rows already uploaded.
     */
    public static List<LogItem> queryRecentUnUploadLogs(Context context, long endTime) {

        String selectSql = "select * from log_ where begin_ <= " + endTime + " and uploaded_ = 0 and status != '" + Status.LOCAL.toString() + "' " + "order by begin_ desc";

        List<LogItem> logList = new ArrayList<>();

        Cursor cursor = null;

        try {
            cursor = getReadableDatabase().rawQuery(selectSql, new String[]{});

            while (cursor.moveToNext()) {
                LogBehavior logBehavior = BehaviorLogDBHelper.fromCursor(cursor);
                // Rows that decode to another LogBehavior subtype, such as AppLogItem, are dropped
                // and do not count toward the cap, so scanning goes on until 100 LogItems are
                // collected or the cursor ends.
                if (logBehavior instanceof LogItem) {
                    logList.add((LogItem) logBehavior);
                }
                // Example: with 250 qualifying LogItem rows, the 100 with the latest begin_ are
                // returned and the other 150 wait for a later call.
                if (logList.size() >= 100) {
                    break;
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }


        return logList;
    }

    /**
     * Uses the same selection and 100-row cap as queryRecentUnUploadLogs but keeps only AppLogItem
     * rows, so the two queries split one pending set by type.
     */
    public static List<AppLogItem> queryAppLogUnUploadLogs(Context context, long endTime) {

        String selectSql = "select * from log_ where begin_ <= " + endTime + " and uploaded_ = 0 and status != '" + Status.LOCAL.toString() + "' " + "order by begin_ desc";

        List<AppLogItem> logList = new ArrayList<>();

        Cursor cursor = null;

        try {
            cursor = getReadableDatabase().rawQuery(selectSql, new String[]{});

            while (cursor.moveToNext()) {
                LogBehavior logBehavior = BehaviorLogDBHelper.fromCursor(cursor);
                if (logBehavior instanceof AppLogItem) {
                    logList.add((AppLogItem) logBehavior);
                }
                if (logList.size() >= 100) {
                    break;
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }


        return logList;
    }

    public static List<LogItem> queryLogItems(String type, long startTime, long endTime) {


        String selectSql = "select * from log_ where type_= " + getInStringParams(type);
        // Each time bound is added only when it is positive, so 0 or a negative value leaves that
        // side open; for example, (0, 5000) selects every matching row with begin_ <= 5000, and no
        // row cap applies.
        if (0 < startTime) {
            selectSql += " and begin_ >= " + startTime;
        }

        if (0 < endTime) {
            selectSql += " and begin_ <= " + endTime;
        }

        selectSql += " order by begin_ desc";


        List<LogItem> logList = new ArrayList<LogItem>();

        Cursor cursor = null;

        try {
            cursor = getReadableDatabase().rawQuery(selectSql, new String[]{});

            while (cursor.moveToNext()) {
                LogBehavior logBehavior = BehaviorLogDBHelper.fromCursor(cursor);

                if (logBehavior instanceof LogItem) {
                    logList.add((LogItem) logBehavior);
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }


        return logList;
    }

    /**
     * Marks every item uploaded inside one transaction. If any update throws, the method returns
     * false and endTransaction runs without setTransactionSuccessful having been called.
     */
    public static boolean batchUpdateUploadStatus(List<LogItem> logList) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            writableDatabase.beginTransaction();
            for (LogBehavior log : logList) {
                updateUploadStatus(log);
            }
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            writableDatabase.endTransaction();
        }
        return true;
    }

    public static boolean batchUpdateAppUploadAStatus(List<AppLogItem> logList) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            writableDatabase.beginTransaction();
            for (LogBehavior log : logList) {
                updateUploadStatus(log);
            }
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            writableDatabase.endTransaction();
        }
        return true;
    }

    public static boolean updateUploadStatus(LogBehavior behaviorLog) {
        SQLiteDatabase db = getWritableDatabase();
        // Always returns true; a failed statement surfaces as an exception, which the batch
        // callers turn into false.
        db.execSQL("update log_ set uploaded_ = ? where id_ = ?", new String[]{"1", behaviorLog.mId});
        return true;
    }

    /**
     * Writes each item's mEnd to end_ in one transaction, with the same failure handling as the
     * other batch methods.
     */
    public static boolean batchUpdateEndTime(List<LogBehavior> behaviorLogList) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            writableDatabase.beginTransaction();
            for (LogBehavior behaviorLog : behaviorLogList) {
                updateEndTime(behaviorLog);
            }
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            writableDatabase.endTransaction();
        }
        return true;
    }

    public static boolean updateEndTime(LogBehavior behaviorLog) {
        return updateEndTime(behaviorLog.mId, behaviorLog.mEnd);
    }

    /**
     * The end time is passed as decimal text because the statement takes bound string arguments.
     */
    public static boolean updateEndTime(String id, long endTime) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("update log_ set end_ = ? where id_ = ?", new String[]{endTime + "", id});
        return true;
    }

    /**
     * Inserts all items in one transaction, and each insert replaces a conflicting row, so
     * inserting a log with an existing key overwrites that row instead of failing the batch.
     */
    public static boolean batchInsert(List<LogBehavior> behaviorLogList) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            writableDatabase.beginTransaction();
            for (LogBehavior log : behaviorLogList) {
                insert(log);
            }
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            writableDatabase.endTransaction();
        }
        return true;
    }

    public static boolean insert(LogBehavior behaviorLog) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = BehaviorLogDBHelper.getContentValue(behaviorLog);
        // 5 = replace on conflict
        return db.insertWithOnConflict("log_", null, cv, 5) != -1;
    }

    /**
     * Deletes only rows already marked uploaded whose begin_ is earlier than
     * TimeUtil.getTodayTimeInMillis, so pending rows are kept however old they are. Returns true
     * only when at least one row was removed.
     */
    public static boolean clearLogsBeforeToday() {
        SQLiteDatabase db = getWritableDatabase();
        long result = db.delete("log_", "begin_ < ? and uploaded_ = ?", new String[]{TimeUtil.getTodayTimeInMillis() + "", "1"});
        return 0 < result;
    }

    /**
     * Deletes LOCAL rows begun before TimeUtil.getLastMonthTimeInMillis whatever their uploaded_
     * value; the upload queries never select these rows because they exclude LOCAL.
     */
    public static boolean clearLocalLogsBeforeMonth() {
        SQLiteDatabase db = getWritableDatabase();
        long result = db.delete("log_", "begin_ < ? and status = ?", new String[]{TimeUtil.getLastMonthTimeInMillis() + "", Status.LOCAL.toString()});
        return 0 < result;
    }

    /**
     * Adds end_ minus begin_ over CLIENT_VISIT rows whose end_ is at or after today's mark, in the
     * same millisecond units as the stored times.
     */
    public static long countClientVisitDurationTodayInDb() {

        List<LogItem> logList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = null;
        try {

            // Filtering on end_ rather than begin_ means a visit that began before today but ended
            // today is counted with its whole duration.
            String sqlDump = "select * from log_ where end_ >= ? and type_= ? order by end_ asc";

            String[] selectionArgs = new String[]{TimeUtil.getTodayTimeInMillis() + "", Type.CLIENT_VISIT.toString()};
            cursor = db.rawQuery(sqlDump, selectionArgs);

            while (cursor.moveToNext()) {
                LogBehavior logBehavior = BehaviorLogDBHelper.fromCursor(cursor);
                if (logBehavior instanceof LogItem) {
                    logList.add((LogItem) logBehavior);
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        long total = 0;
        for (LogItem log : logList) {

            // Rows with an end of -1 are skipped and add nothing. Example: rows (1000, 4000) and
            // (6000, 6500) give 3000 + 500 = 3500.
            if (-1 == log.mEnd) {
                continue;
            }

            total += (log.mEnd - log.mBegin);
        }

        return total;
    }


}
