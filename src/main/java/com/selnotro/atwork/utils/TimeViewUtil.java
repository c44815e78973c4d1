/*
 * Formats times and durations for display. A timestamp reads as the time of day when it is today,
 * "yesterday" plus the time when it was yesterday, month and day within this year, and the full
 * date before that. Durations read as "mm:ss" (or "h:mm:ss") or as words.
 */
package com.selnotro.atwork.utils;

import android.content.Context;

import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeViewUtil {

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 0 for today, 1 for yesterday, 2 for earlier this year, 3 for an earlier year.
     */
    private static int age(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            Calendar yesterday = (Calendar) now.clone();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            boolean isYesterday = yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                    && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
            return isYesterday ? 1 : 3;
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (0 == days) {
            return 0;
        }
        return 1 == days ? 1 : 2;
    }

    /**
     * The short form used in lists.
     */
    public static String getUserCanViewTime(Context context, long time) {
        switch (age(time)) {
            case 0:
                return format("HH:mm", time);
            case 1:
                return context.getString(R.string.time_yesterday);
            case 2:
                return format("MM-dd", time);
            default:
                return format("yyyy-MM-dd", time);
        }
    }

    /**
     * The form shown between chat messages, which always carries the time of day.
     */
    public static String getUserCanViewTimeInChatDetail(Context context, long time) {
        switch (age(time)) {
            case 0:
                return format("HH:mm", time);
            case 1:
                return context.getString(R.string.time_yesterday) + " " + format("HH:mm", time);
            case 2:
                return format("MM-dd HH:mm", time);
            default:
                return format("yyyy-MM-dd HH:mm", time);
        }
    }

    public static String getNewsSummaryItemViewTime(Context context, long time) {
        return 3 == age(time) ? format("yyyy-MM-dd", time) : format("MM-dd HH:mm", time);
    }

    public static String getTimeOnlyView(Context context, long time) {
        return format("HH:mm", time);
    }

    /**
     * "mm:ss", or "h:mm:ss" when withHours or the duration reaches an hour.
     */
    public static String getShowDuration(long durationMillis, boolean withHours) {
        long seconds = Math.max(0, durationMillis / 1000);
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (withHours || hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, secs);
    }

    /**
     * The duration in words, largest units first, leaving out the zero ones: "1 min 30 s".
     */
    public static String getShowDurationHavingText(long durationMillis) {
        Context context = AtworkApplicationLike.baseContext;
        long seconds = Math.max(0, durationMillis / 1000);
        StringBuilder text = new StringBuilder();
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            text.append(context.getString(R.string.duration_hours, hours)).append(' ');
        }
        if (minutes > 0) {
            text.append(context.getString(R.string.duration_minutes, minutes)).append(' ');
        }
        if (secs > 0 || 0 == text.length()) {
            text.append(context.getString(R.string.duration_seconds, secs));
        }
        return text.toString().trim();
    }
}
