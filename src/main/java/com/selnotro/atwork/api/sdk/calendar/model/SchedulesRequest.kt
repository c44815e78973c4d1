/*
 * One page of the schedule list: where it starts, how many, the time of the last sync, the kind of
 * schedules ("team" or "todo" narrow the list) and, optionally, the calendars to read.
 */
package com.selnotro.atwork.api.sdk.calendar.model

class SchedulesRequest(
    @JvmField var skip: Int = 0,
    @JvmField var limit: Int = 20,
    @JvmField var refreshTime: Long = 0,
    @JvmField var type: String = "",
    @JvmField var calendarId: String? = null
)
