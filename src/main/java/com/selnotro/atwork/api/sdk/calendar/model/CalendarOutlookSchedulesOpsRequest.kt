/*
 * Gson request body holding only the ops string, which is empty by default.
 */
package com.selnotro.atwork.api.sdk.calendar.model

import com.google.gson.annotations.SerializedName

class CalendarOutlookSchedulesOpsRequest {
    @SerializedName("ops")
    var ops = ""
}
