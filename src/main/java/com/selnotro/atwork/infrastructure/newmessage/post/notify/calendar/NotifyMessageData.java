/*
 * The stored form of a schedule notice (what SchedulesNotifyMessage.toJsonString writes), read back
 * with Gson to rebuild the notice for a reminder.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.notify.calendar;

import java.io.Serializable;

public class NotifyMessageData implements Serializable {

    public String ownerScheduleId;

    public long schedulesNoticeDate;

    public boolean scheduleFullTime;

    public long scheduleBeginDate;

    public long scheduleEndDate;

    public long scheduleBeginTime;

    public long scheduleEndTime;

    public String scheduleSummary = "";

    public String scheduleLocation = "";

    public String scheduleDescription = "";

    /**
     * Seconds before the start the reminder fires; -1 without a reminder.
     */
    public long remindSeconds = -1;
}
