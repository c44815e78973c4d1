/*
 * The schedules of one Outlook calendar within a period, continuing from the delta token of the
 * previous sync.
 */
package com.selnotro.atwork.api.sdk.calendar.model

class CalendarOutlookSchedulesRequest(
    @JvmField var calendarId: String = "",
    @JvmField var startTime: Long = 0,
    @JvmField var endTime: Long = 0,
    @JvmField var deltaToken: String = ""
)
