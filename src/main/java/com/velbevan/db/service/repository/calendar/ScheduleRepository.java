package com.velbevan.db.service.repository.calendar;

import android.database.Cursor;

import com.velbevan.db.service.W6sBaseRepository;
import com.velbevan.db.service.dbHelper.calendar.ScheduleAttendeesDBHelper;
import com.velbevan.db.service.dbHelper.calendar.ScheduleDBHelper;
import com.velbevan.db.service.repository.TaskDbRepository;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.calendar.SchedulesAttendeesData;
import com.selnotro.atwork.infrastructure.model.calendar.SchedulesListData;
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;
import com.selnotro.db.SQLiteDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Singleton reached through getInstance; it holds no per-user state, so every method reads the
 * login user id again on each call and follows whoever is logged in at that moment.
 */
public class ScheduleRepository extends W6sBaseRepository {

    private static ScheduleRepository scheduleRepository = new ScheduleRepository();

    public static ScheduleRepository getInstance() {
        return scheduleRepository;
    }

    /**
     * 获取所有的日程
     */
    public ArrayList<SchedulesListData> queryAllSchedulesList() {
        String loginUserId = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext);
        ArrayList<SchedulesListData> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // Only rows with disabled = 0 are returned, and there is no ORDER BY, so the list follows
        // SQLite's row order.
        Cursor cursor = db.rawQuery("select * from schedules_ where disabled = 0 and login_user_id = ?", new String[] {loginUserId});
        try {
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    SchedulesListData scheduleData = ScheduleDBHelper.fromCursor(cursor);
                    // Attendees are fetched with a separate query while this cursor is still open;
                    // an empty result leaves attendees as fromCursor set it rather than assigning
                    // an empty list.
                    ArrayList<SchedulesAttendeesData> schedulesAttendeesDataList = queryAttendeesByScheduleId(scheduleData.scheduleId);
                    if (!schedulesAttendeesDataList.isEmpty()) {
                        scheduleData.attendees = schedulesAttendeesDataList;
                    }
                    list.add(scheduleData);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 用日历Id来查询所有日程
     */
    public ArrayList<SchedulesListData> querySchedulesListByCalendarId(List<String> calendarId) {
        String loginUserId = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext);
        ArrayList<SchedulesListData> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // The IN list text from getInStringParams is concatenated into the SQL, so loginUserId is
        // the only bound argument; rows come back ordered by create_time ascending.
        String sql =  "select * from schedules_ where disabled = 0 and login_user_id = ? and calendar_id in (" + getInStringParams(calendarId) + ") order by create_time";
        Cursor cursor = db.rawQuery(sql, new String[] {loginUserId});
        try {
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    SchedulesListData scheduleData = ScheduleDBHelper.fromCursor(cursor);
                    ArrayList<SchedulesAttendeesData> schedulesAttendeesDataList = queryAttendeesByScheduleId(scheduleData.scheduleId);
                    if (!schedulesAttendeesDataList.isEmpty()) {
                        scheduleData.attendees = schedulesAttendeesDataList;
                    }
                    list.add(scheduleData);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 通过scheduleId来查询schedule
     */
    public ArrayList<SchedulesListData> queryByScheduleId(String scheduleId) {
        String loginUserId = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext);
        ArrayList<SchedulesListData> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // Unlike the list queries, this does not filter on disabled, so disabled schedules are
        // returned too; the list is empty when nothing matches.
        Cursor cursor = db.rawQuery("select * from schedules_ where schedule_id = ? and login_user_id =?", new String[] {scheduleId, loginUserId});
        try {
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    SchedulesListData scheduleData = ScheduleDBHelper.fromCursor(cursor);
                    ArrayList<SchedulesAttendeesData> schedulesAttendeesDataList = queryAttendeesByScheduleId(scheduleData.scheduleId);
                    if (!schedulesAttendeesDataList.isEmpty()) {
                        scheduleData.attendees = schedulesAttendeesDataList;
                    }
                    list.add(scheduleData);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 通过schedule_todo_id来查询日程
     */
    public ArrayList<SchedulesListData> queryByScheduleTodoId(String scheduleTodoId) {
        String loginUserId = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext);
        ArrayList<SchedulesListData> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from schedules_ where todo_id = ? and login_user_id =?", new String[] {scheduleTodoId,loginUserId});
        try {
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    SchedulesListData scheduleData = ScheduleDBHelper.fromCursor(cursor);
                    ArrayList<SchedulesAttendeesData> schedulesAttendeesDataList = queryAttendeesByScheduleId(scheduleData.scheduleId);
                    if (!schedulesAttendeesDataList.isEmpty()) {
                        scheduleData.attendees = schedulesAttendeesDataList;
                    }
                    list.add(scheduleData);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 查询参与者列表
     */
    public ArrayList<SchedulesAttendeesData> queryAttendeesByScheduleId(String scheduleId) {
        ArrayList<SchedulesAttendeesData> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // Attendee rows are matched on their id column against the schedule id, with no
        // login_user_id condition.
        Cursor cursor = db.rawQuery("select * from schedules_attendees_ where id = ?", new String[] {scheduleId});
        try {
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    SchedulesAttendeesData attendeesData = ScheduleAttendeesDBHelper.fromCursor(cursor);
                    list.add(attendeesData);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 通过userId来查询参与者
     */
    public ArrayList<SchedulesAttendeesData> queryAttendeesByUserId(String userId) {
        String loginUserId = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext);
        ArrayList<SchedulesAttendeesData> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // Compares userId against the same id column that queryAttendeesByScheduleId uses, and
        // also restricts to the logged-in user.
        Cursor cursor = db.rawQuery("select * from schedules_attendees_ where id = ? and login_user_id =?", new String[] {userId,loginUserId });
        try {
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    SchedulesAttendeesData attendeesData = ScheduleAttendeesDBHelper.fromCursor(cursor);
                    list.add(attendeesData);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 查询当天的所有日程
     */
    public ArrayList<SchedulesListData> querySchedulesListByToday() {
        String loginUserId = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext);
        // today is the current local date as a yyyyMMdd number; because the format is fixed-width
        // with the year first, numeric comparison with beginDate and endDate follows calendar
        // order.
        long today = Long.parseLong(TimeUtil.getStringForMillis(System.currentTimeMillis(), "yyyyMMdd"));
        ArrayList<SchedulesListData> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from schedules_ where disabled = 0 and login_user_id = ?", new String[] {loginUserId});
        try {
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    // Attendees are not loaded here, unlike the other schedule queries.
                    SchedulesListData scheduleData = ScheduleDBHelper.fromCursor(cursor);

                    //不重复
                    if ("none".equals(scheduleData.repeatType)) {
                        //开始时间 小与结束时间 大于pattern
                        if (scheduleData.beginDate <= today && scheduleData.endDate >= today) {
                            // A one-off schedule is kept when today lies within beginDate and
                            // endDate, both ends inclusive.
                            list.add(scheduleData);
                        }
                    } else {
                        //开始时间 小与结束时间 大于pattern && 不在例外列表 && 满足repeatcount
                        if (scheduleData.beginDate <= today && scheduleData.endDate >= today && checkExcludes(scheduleData, today) && checkInclude(scheduleData, today)) {
                            // Repeating schedules must also pass checkExcludes and checkInclude;
                            // && short-circuits, so checkInclude is skipped once an exclusion
                            // covers today.
                            list.add(scheduleData);
                        }
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Sorts by beginTime ascending; comparing instead of subtracting keeps large long values
        // from overflowing an int result.
        Collections.sort(list, new Comparator<SchedulesListData>() {
            @Override
            public int compare(SchedulesListData o1, SchedulesListData o2) {
                if (o1.beginTime > o2.beginTime) {
                    return 1;
                } else if (o1.beginTime < o2.beginTime) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        return list;
    }

    /**
     * Returns the refreshTime of the row with the highest refresh_time for this calendar and user,
     * or -1 when there is none; disabled rows count too, and only the first row is ever read.
     */
    public long queryScheduleForRefreshTime(String calendarId) {
        String loginUserId = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext);
        SQLiteDatabase db = getWritableDatabase();
        String sql = "select * from schedules_ where login_user_id =? and calendar_id =? order by refresh_time desc";
        Cursor cursor = db.rawQuery(sql, new String[] {loginUserId, calendarId});
        try {
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    SchedulesListData scheduleData = ScheduleDBHelper.fromCursor(cursor);
                    // Returning inside try still runs the finally block, so the cursor is closed.
                    return scheduleData.refreshTime;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    //如果有 判断
    private boolean checkExcludes(SchedulesListData scheduleData, long pattern) {
        // With no exclusion list, nothing excludes the day.
        if (scheduleData.excludes == null) {
            return true;
        }
        boolean b = true;
        for (int i = 0; i < scheduleData.excludes.size(); i++) {
            // An exclusion covers pattern when its beginTime and endTime bracket it inclusively;
            // the loop keeps going after a match, but the result stays false.
            if (scheduleData.excludes.get(i).beginTime <= pattern && scheduleData.excludes.get(i).endTime >= pattern) {
                b = false;
            }
        }
        return b;
    }

    //判断是否在范围内
    private boolean checkInclude(SchedulesListData scheduleData, long pattern) {
        // The repeat rules run only when beginDate >= pattern or status is all_accepted. Since the
        // caller already requires beginDate <= today, a schedule without all_accepted reaches the
        // switch only when beginDate equals today, giving dayStr 0, so only daily passes.
        if (scheduleData.beginDate >= pattern || "all_accepted".equals(scheduleData.status)) {
            // dayStr is the whole-day gap from beginDate to pattern, or -1 when either value fails
            // to parse.
            int dayStr = changeTypeChoiceDayTime(scheduleData, pattern);
            // A switch on a String throws NullPointerException for a null repeatType; the caller
            // has already routed "none" elsewhere.
            switch (scheduleData.repeatType) {
                case "daily": {
                    return true;
                }
                case "weekly": {
                    // Weekly matches whole multiples of 7 days after beginDate; the start day
                    // itself (0) fails the > 0 test. Example: 14 days after beginDate gives 14,
                    // and 14 % 7 == 0, so it matches.
                    if (dayStr > 0) {
                        if (dayStr % 7 == 0) {
                            return true;
                        }
                    }
                    break;
                }
                case "monthly": {
                    if (dayStr > 0) {
                        // Monthly uses a fixed 30-day step, not calendar months: 30 or 60 days
                        // after beginDate match, 31 does not.
                        if (dayStr % 30 == 0) {
                            return true;
                        }
                    }
                    break;
                }
                case "yearly": {
                    if (dayStr > 0) {
                        // Yearly uses a fixed 365-day step; on a miss, control falls through to
                        // default and reaches the final return false.
                        if (dayStr % 365 == 0) {
                            return true;
                        }
                    }
                }
                default: {
                    break;
                }
            }
        }
        return false;
    }

    private int changeTypeChoiceDayTime(SchedulesListData scheduleData, long pattern) {
        try {
            // A new SimpleDateFormat is built on each call and parses in the default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            Date parse = format.parse(String.valueOf(pattern));
            Date beginDate = format.parse(String.valueOf(scheduleData.beginDate));
            // The millisecond gap is divided by 86,400,000 and rounded to the nearest whole day:
            // 14 days gives 1,209,600,000 ms and so 14, while a pattern before beginDate gives a
            // negative count.
            long time = parse.getTime() - beginDate.getTime();
            return (int) Math.round(time / (1000d * 60 * 60 * 24));
        } catch (ParseException e) {
            // After a parse failure the method returns -1, which fails every > 0 check, so only
            // daily can still pass.
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 添加日程
     * @param schedulesListData
     */
    public boolean insertScheduleData(SchedulesListData schedulesListData, boolean needRefreshTime) {
        boolean result = false;
        if (schedulesListData.type.equals("todo")) {
            //查询工作流状态
            ArrayList<TaskDBData> taskList = TaskDbRepository.Companion.getInstance().queryTaskDetail(schedulesListData.todoId);
            if (taskList.size() <= 0) {
                removeSchedule(schedulesListData.id, LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext));
                return true;
            }
            // Only the first task row is used; its received, assigned, followed and starred flags
            // are copied onto the schedule before it is saved.
            TaskDBData taskData = taskList.get(0);
            schedulesListData.todoIsReceived = taskData.getReceived();
            schedulesListData.todoIsAssigned = taskData.getAssigned();
            schedulesListData.todoIsFollowed = taskData.getFollowed();
            schedulesListData.todoIsMarked = taskData.getStarred();
        }
        SQLiteDatabase db = getWritableDatabase();
        // 5: replace on conflict
        result = -1 != db.insertWithOnConflict("schedules_", null, ScheduleDBHelper.getContentValues(schedulesListData, needRefreshTime), 5);
        // Attendees are written only if the schedule row was saved: first as given through
        // batchInsertSchedulesAttendeesData, then each one is given this schedule's scheduleId and
        // inserted again on its own.
        if (result && schedulesListData.attendees != null) {
            batchInsertSchedulesAttendeesData(schedulesListData.attendees);
            for (int i = 0; i < schedulesListData.attendees.size(); i++) {
                schedulesListData.attendees.get(i).scheduleId = schedulesListData.scheduleId;
                insertScheduleAttendeesData(schedulesListData.attendees.get(i));
            }
        }
        return result;
    }

    /**
     * Runs insertScheduleData with needRefreshTime true for every item inside one transaction. Its
     * boolean results are ignored; flag turns false only when an exception escapes, and then
     * endTransaction runs without setTransactionSuccessful, so nothing is committed.
     */
    public boolean batchInsertSchedulesListData(ArrayList<SchedulesListData> list) {
        SQLiteDatabase db = getWritableDatabase();
        boolean flag = true;
        try {
            db.beginTransaction();
            for (SchedulesListData schedulesListData : list) {
                insertScheduleData(schedulesListData, true);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        } finally {
            db.endTransaction();
        }
        return flag;
    }

    /**
     * 添加参与者
     * @param attendeesData
     */
    public boolean insertScheduleAttendeesData(SchedulesAttendeesData attendeesData) {
        SQLiteDatabase db = getWritableDatabase();
        // 5: replace on conflict
        return -1 != db.insertWithOnConflict("schedules_attendees_", null, ScheduleAttendeesDBHelper.getContentValues(attendeesData), 5);
    }

    /**
     * 批量添加参与者
     * @param attendeesDatas
     */
    public boolean batchInsertSchedulesAttendeesData(ArrayList<SchedulesAttendeesData> attendeesDatas) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.beginTransaction();
            for (SchedulesAttendeesData attendeesData : attendeesDatas) {
                // Each insert's boolean result is ignored, so true only means no exception was
                // thrown.
                insertScheduleAttendeesData(attendeesData);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // Returning from catch still runs finally, so the transaction ends without being
            // marked successful.
            return false;
        } finally {
            db.endTransaction();
        }
        return true;
    }

    public boolean removeAllSchedules() {
        // Clears schedules_ through the base removeAll; schedules_attendees_ is left alone, and
        // rows of every login user are affected.
        return removeAll("schedules_");
    }


    public boolean removeSchedule(String id, String loginUserId) {
        SQLiteDatabase db = getWritableDatabase();
        // True when at least one row matched both id and login_user_id; that schedule's attendee
        // rows are left in place.
        return db.delete("schedules_", "id=? and login_user_id=?",  new String[]{id, loginUserId}) == 0 ? false : true;
    }
}
