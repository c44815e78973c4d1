/*
 * Reads and writes the login user's calendars in the calendars_ table and their share rows in
 * calendars_share_, through one shared instance. Each query limits rows to the login user id and
 * turns every cursor row into a CalendarDetailData with CalendarDBHelper. Most queries then attach
 * that user's share rows from queryCalendarSharesList and filter calendars on them. Saving a
 * calendar first deletes its stored shares and then writes the ones it carries, so callers must
 * pass the full share list each time. queryCalendarForRefreshTime also fills the static color map
 * as a side effect.
 */
package com.velbevan.db.service.repository.calendar;

import android.database.Cursor;

import com.velbevan.db.service.W6sBaseRepository;
import com.velbevan.db.service.dbHelper.calendar.CalendarDBHelper;
import com.velbevan.db.service.dbHelper.calendar.CalendarShareDBHelper;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.calendar.CalendarDetailData;
import com.selnotro.atwork.infrastructure.model.calendar.CalendarSharesData;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.db.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Relies on the inherited getWritableDatabase for every read and write, and on removeAll for
 * clearing a table.
 */
public class CalendarRepository extends W6sBaseRepository {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static CalendarRepository calendarRepository = new CalendarRepository();
    /**
     * Maps calendarId to color and is shared by all callers. queryCalendarForRefreshTime fills it
     * and overwrites an entry when it reads the same id again.
     */
    public static HashMap<String,String> calendarColorsHashMap = new HashMap<>();

    public static CalendarRepository getInstance() {
        return calendarRepository;
    }


    /**
     * Returns the user's enabled calendars, newest create_time first, with their share rows
     * attached. A calendar is hidden when the login user has a disabled share on it and is not its
     * owner. For example, a calendar owned by A with a disabled share row for B is dropped for B
     * but kept for A.
     */
    public ArrayList<CalendarDetailData> queryAllCalendarList() {
        String userId = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext);
        ArrayList<CalendarDetailData> arrayList = new ArrayList<>();
        Cursor sc = null;
        try {
            sc = this.getWritableDatabase().rawQuery("select * from calendars_ " +
                    "where disabled = 0 " +
                    "and user_id =? " +
                    "order by create_time desc", new String[]{userId});
            if (sc != null) {
                while (sc.moveToNext()) {
                    CalendarDetailData calendarDetailData = CalendarDBHelper.fromCursor(sc);
                    // Shares are fetched with a separate query per row, so n calendars cost n+1
                    // queries.
                    ArrayList<CalendarSharesData> calendarSharesDataList = queryCalendarSharesList(calendarDetailData.calendarId, LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext));
                    boolean isActive = true;

                    // With no share rows, shares keeps whatever fromCursor set, and the calendar
                    // stays active.
                    if(!calendarSharesDataList.isEmpty()) {
                        calendarDetailData.shares = calendarSharesDataList;
                        for (CalendarSharesData calendarSharesData : calendarSharesDataList) {
                            if (calendarSharesData.disabled && userId.equals(calendarSharesData.userId) && !userId.equals(calendarDetailData.owner.userId)) {//共享无效
                                // One matching disabled share is enough to hide the calendar, so
                                // the loop stops there.
                                isActive = false;
                                break;
                            }
                        }
                    }

                    if (isActive) {
                        arrayList.add(calendarDetailData);
                    }

                }
            }
        } finally {
            // Closing in finally releases the cursor even when parsing a row throws.
            if (sc != null) {
                sc.close();
            }
        }
        return arrayList;
    }




    /**
     * Ignores disabled and share state, so a calendar that the list queries hide is still
     * returned. Each matching row adds one entry, and the list is empty when the id is unknown.
     */
    public ArrayList<CalendarDetailData> queryByCalendarId(String calendarId) {
        String userId = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext);
        ArrayList<CalendarDetailData> arrayList = new ArrayList<>();
        Cursor sc = null;
        try {
            sc = this.getWritableDatabase().rawQuery("select * from calendars_ " +
                    "where calendar_id = ? " +
                    "and user_id =?", new String[]{calendarId,userId});
            if (sc != null) {
                while (sc.moveToNext()) {
                    CalendarDetailData calendarData = CalendarDBHelper.fromCursor(sc);
                    ArrayList<CalendarSharesData> calendarSharesDataList = queryCalendarSharesList(calendarData.calendarId, LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext));
                    if(!calendarSharesDataList.isEmpty()){
                        calendarData.shares = calendarSharesDataList;
                    }
                    arrayList.add(calendarData);
                }
            }
        } finally {
            if (sc != null) {
                sc.close();
            }
        }
        return arrayList;
    }


    /**
     * Keeps enabled, selected, not-closed calendars and applies the same disabled-share filter as
     * queryAllCalendarList. It then sorts them in memory instead of in SQL.
     */
    public ArrayList<CalendarDetailData> queryCanShowCalendarList() {
        String userId = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext);
        ArrayList<CalendarDetailData> calendarDataList = new ArrayList<>();
        Cursor sc = null;
        try {
            sc = this.getWritableDatabase().rawQuery("select * from calendars_ " +
                    "where disabled = 0 " +
                    "and user_id =? " +
                    "and selected = 1 " +
                    "and closed = 0", new String[]{userId});

            if (sc != null) {
                while (sc.moveToNext()) {
                    CalendarDetailData calendarDetailData = CalendarDBHelper.fromCursor(sc);
                    ArrayList<CalendarSharesData> calendarSharesDataList = queryCalendarSharesList(calendarDetailData.calendarId, LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext));
                    boolean isActive = true;
                    if(!calendarSharesDataList.isEmpty()){
                        calendarDetailData.shares = calendarSharesDataList;
                        for(CalendarSharesData calendarSharesData : calendarSharesDataList){
                            if(calendarSharesData.disabled && userId.equals(calendarSharesData.userId) && !userId.equals(calendarDetailData.owner.userId)){//共享无效
                                isActive = false;
                                break;
                            }
                        }
                    }
                    if(isActive){
                        calendarDataList.add(calendarDetailData);
                    }
                }
            }
        } finally {
            if (sc != null) {
                sc.close();
            }
        }
        // Sorts ascending by createTime, so times 200, 100 and 300 come out as 100, 200, 300.
        // Collections.sort is stable, so equal times keep their query order.
        Collections.sort(calendarDataList, new Comparator<CalendarDetailData>() {
            @Override
            public int compare(CalendarDetailData lhs, CalendarDetailData rhs) {
                if(lhs.createTime>rhs.createTime){
                    return 1;
                }else if(lhs.createTime<rhs.createTime){
                    return -1;
                }else{
                    return 0;
                }
            }
        });
        return calendarDataList;
    }


    /**
     * With owner true, keeps only calendars whose owner is the login user and attaches no shares.
     * With owner false, it also keeps calendars where the user holds an enabled share with role
     * admin, and attaches shares to every calendar it checks.
     */
    public ArrayList<CalendarDetailData> queryMyCalendarList(boolean owner) {
        String userId = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext);
        ArrayList<CalendarDetailData> arrayList = new ArrayList<>();
        Cursor sc = null;
        try {
            sc = this.getWritableDatabase().rawQuery("select * from calendars_ " +
                    "where disabled = 0 " +
                    "and user_id =? ", new String[]{userId});

            if (sc != null) {
                while (sc.moveToNext()) {
                    CalendarDetailData calendarData = CalendarDBHelper.fromCursor(sc);
                    // owner.userId is read for every row, so a calendar parsed without an owner
                    // would throw here.
                    boolean isMy = userId.equals(calendarData.owner.userId) ? true : false;
                    if(!owner) {
                        ArrayList<CalendarSharesData> calendarSharesDataList = queryCalendarSharesList(calendarData.calendarId, LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext));
                        if(!calendarSharesDataList.isEmpty()){
                            calendarData.shares = calendarSharesDataList;
                            for(CalendarSharesData calendarSharesData : calendarSharesDataList){
                                // A disabled share or a non-admin role does not count; the first
                                // enabled admin share is enough.
                                if(!calendarSharesData.disabled && userId.equals(calendarSharesData.userId) && "admin".equals(calendarSharesData.role)){//共享有效
                                    isMy = true;
                                    break;
                                }
                            }
                        }
                    }

                    if(isMy) {
                        arrayList.add(calendarData);
                    }
                }
            }
        } finally {
            if (sc != null) {
                sc.close();
            }
        }
        return arrayList;
    }


    /**
     * Returns every share row stored for the calendar under the given login_user_id. The list is
     * never null; it is empty when no rows match.
     */
    public ArrayList<CalendarSharesData> queryCalendarSharesList(String calendarId,String userId) {
        ArrayList<CalendarSharesData> sharesArrayList = new ArrayList<>();
        Cursor sc = null;
        try {
            sc = this.getWritableDatabase().rawQuery("select * from calendars_share_ " +
                    "where calendar_id = ? " +
                    "and login_user_id = ?", new String[]{calendarId,userId});

            if (sc != null) {
                while (sc.moveToNext()) {
                    CalendarSharesData calendarSharesData = CalendarShareDBHelper.fromCursor(sc);
                    sharesArrayList.add(calendarSharesData);
                }
            }
        } finally {
            if (sc != null) {
                sc.close();
            }
        }
        return sharesArrayList;
    }







    // also caches every calendar's color by its id
    public long queryCalendarForRefreshTime(){
        // Reads all the user's calendars, disabled ones included, ordered by refresh_time
        // descending so the first row holds the latest value. Stored times 300 and 100 give 300;
        // no rows gives -1.
        String user = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext);
        ArrayList<CalendarDetailData> arrayList = new ArrayList<>();
        Cursor sc = null;
        try {
            sc = this.getWritableDatabase().rawQuery("select * from calendars_ " +
                    "where user_id =? " +
                    "order by refresh_time desc", new String[]{user});
            if (sc != null) {
                while (sc.moveToNext()) {
                    CalendarDetailData calendarData = CalendarDBHelper.fromCursor(sc);
                    arrayList.add(calendarData);
                    // Every row read, disabled or not, updates the shared color map.
                    calendarColorsHashMap.put(calendarData.calendarId,calendarData.color);

                }
            }
        } finally {
            if (sc != null) {
                sc.close();
            }
        }
        if(arrayList.isEmpty()){
            return -1;
        }else{
            return arrayList.get(0).refreshTime;
        }
    }

    /**
     * Writes the calendar row stamped with refreshTime, then deletes all its stored shares. Only
     * when the write succeeded does it store the calendar's shares again. The deletion runs even
     * if the insert fails, and a null or empty shares list leaves the calendar with no shares.
     */
    public boolean insertCalendarDetailData(long refreshTime, CalendarDetailData calendarDetailData) {
        boolean result = this.getWritableDatabase().insertWithOnConflict("calendars_", null, CalendarDBHelper.getContentValues(refreshTime,calendarDetailData), 5) != -1;

        removeAllCalendarShare(calendarDetailData.calendarId);
        if(result && calendarDetailData.shares!=null && !calendarDetailData.shares.isEmpty()) {
           for(CalendarSharesData calendarSharesData : calendarDetailData.shares) {
               // Stamps each share with the parent calendarId, so shares parsed without it still
               // link to the calendar. This changes the caller's objects.
               calendarSharesData.calendarId = calendarDetailData.calendarId;
               insertCalendarShareData(calendarSharesData);
           }
        }
        return result;
    }

    public boolean insertCalendarShareData(CalendarSharesData calendarSharesData) {
        // Returns true when insertWithOnConflict gives anything other than -1.
        return this.getWritableDatabase().insertWithOnConflict("calendars_share_", null, CalendarShareDBHelper.getContentValues(calendarSharesData), 5) != -1;
    }


    /**
     * Runs all inserts between beginTransaction and endTransaction. An exception skips
     * setTransactionSuccessful and makes the result false. A single insert that returns false is
     * ignored and still counts as success.
     */
    public boolean batchInsertCalendarDetailData(long refreshTime, ArrayList<CalendarDetailData> calendarDetailDataArrayList) {
        boolean result = true;
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            database.beginTransaction();
            for(CalendarDetailData calendarData : calendarDetailDataArrayList) {
                insertCalendarDetailData(refreshTime,calendarData);
            }

            database.setTransactionSuccessful();
        } catch(Exception ex) {
            ex.printStackTrace();
            result = false;
        } finally {
            database.endTransaction();
        }
        return result;
    }


    public boolean modifyCalendar(CalendarDetailData calendarDetailData) {
        // Rewrites the calendar row with its own refreshTime and, unlike insertCalendarDetailData,
        // leaves calendars_share_ untouched.
        return this.getWritableDatabase().insertWithOnConflict("calendars_", null, CalendarDBHelper.getContentValues(calendarDetailData.refreshTime,calendarDetailData), 5) != -1;
    }

    public boolean removeAllCalendars() {
        // Passes only the calendars_ table to the inherited removeAll; this method does not clear
        // the color map.
        return removeAll("calendars_");
    }

    public boolean removeCalendarShare(String calendarId, String userId) {
        // Matches on the user_id column. Returns true only when at least one row was deleted, so
        // false also means nothing matched.
        int result = this.getWritableDatabase().delete("calendars_share_", "calendar_id=? and user_id=?", new String[]{calendarId,userId});
        return result != 0;
    }

    public boolean removeAllCalendarShare(String calendarId) {
        // Deletes every share of the calendar for all users. insertCalendarDetailData ignores the
        // result, since false only means no rows existed.
        int result = this.getWritableDatabase().delete("calendars_share_", "calendar_id=?", new String[]{calendarId});
        return result != 0;
    }
}
