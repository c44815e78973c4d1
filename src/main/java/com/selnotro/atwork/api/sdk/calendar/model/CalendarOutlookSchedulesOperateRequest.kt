/*
 * Gson request body carrying a calendar id, a schedule id and an ops string, each empty by
 * default.
 */
package com.selnotro.atwork.api.sdk.calendar.model

import com.google.gson.annotations.SerializedName

class CalendarOutlookSchedulesOperateRequest {

    @SerializedName("calendarId")
    var calendarId = ""

    @SerializedName("scheduleId")
    var scheduleId = ""

    @SerializedName("ops")
    var ops = ""
}
