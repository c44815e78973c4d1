/*
 * Reply to a calendar list page: the calendars.
 */
package com.selnotro.atwork.api.sdk.calendar.model

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.calendar.CalendarDetailData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class CalendarListResponse : BasicResponseJSON() {

    @SerializedName("result")
    var result: List<CalendarDetailData>? = null
}
