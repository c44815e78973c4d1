/*
 * Time helpers: the clock, day arithmetic, date labels and the date patterns the screens format
 * with (getTimeFormatN gives a SimpleDateFormat pattern).
 */
package com.selnotro.atwork.infrastructure.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    public static long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    public static String getStringForMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Midnight today. */
    public static long getTodayTimeInMillis() {
        return startOfDay(getCurrentTimeInMillis());
    }

    public static long getTimeInMillisDaysBefore(int days) {
        return getCurrentTimeInMillis() - days * DAY_MILLIS;
    }

    /** Like getTimeInMillisDaysBefore, for the developer's tools. */
    public static long getTimeInMillisDaysBeforeDebug(int days) {
        return getTimeInMillisDaysBefore(days);
    }

    public static long getTimeInMillisDaysAfter(int days) {
        return getCurrentTimeInMillis() + days * DAY_MILLIS;
    }

    public static long getLastMonthTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return calendar.getTimeInMillis();
    }

    /** Newer first: below 0 when lhs is later. */
    public static int compareTo(long lhs, long rhs) {
        return Long.compare(rhs, lhs);
    }

    public static boolean isSameDate(long time0, long time1) {
        return startOfDay(time0) == startOfDay(time1);
    }

    /** True when expiredTime is set (above 0) and now is past it. */
    public static boolean isOverdueDate(long now, long expiredTime) {
        return 0 < expiredTime && now > expiredTime;
    }

    /**
     * "今天", "明天" or "后天" for today and the next two days, "年份不同" for another year, else
     * "同年".
     */
    public static String getToday(Date date) {
        long days = (startOfDay(date.getTime()) - getTodayTimeInMillis()) / DAY_MILLIS;
        if (0 == days) {
            return "今天";
        }
        if (1 == days) {
            return "明天";
        }
        if (2 == days) {
            return "后天";
        }
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        if (target.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)) {
            return "年份不同";
        }
        return "同年";
    }

    /**
     * Whole days from today to the day of time (0 today, 1 tomorrow); -1 for a day already past.
     */
    public static int getToday(long time) {
        long days = (startOfDay(time) - getTodayTimeInMillis()) / DAY_MILLIS;
        return 0 > days ? -1 : (int) days;
    }

    /** "mm:ss", or "h:mm:ss" from an hour, for a duration in milliseconds. */
    public static String generateTime(long millis) {
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (0 < hours) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String getTimeFormat1(Context context) {
        return "yyyy-MM-dd HH:mm";
    }

    public static String getTimeFormat2(Context context) {
        return "yyyy-MM-dd HH:mm:ss";
    }

    public static String getTimeFormat3(Context context) {
        return "yyyy/MM/dd HH:mm";
    }

    public static String getTimeFormat4(Context context) {
        return "MM-dd HH:mm";
    }

    public static String getTimeFormat6(Context context) {
        return "MM-dd HH:mm";
    }

    public static String getTimeFormat8(Context context) {
        return "yyyy-MM-dd";
    }

    public static String getTimeFormat9(Context context) {
        return "HH:mm";
    }

    public static String getTimeFormat10(Context context) {
        return "yyyy-MM-dd HH:mm";
    }

    public static String getTimeFormat12(Context context) {
        return "yyyy.MM.dd";
    }

    public static String getTimeFormat13(Context context) {
        return "yyyy.MM.dd HH:mm";
    }

    public static String getTimeFormatUnite(Context context) {
        return "yyyy/MM/dd";
    }

    public static String getUnitTimeFormat(Context context) {
        return "yyyy/MM/dd HH:mm";
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
