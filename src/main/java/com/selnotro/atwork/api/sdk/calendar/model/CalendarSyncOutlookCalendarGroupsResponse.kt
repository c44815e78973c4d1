/*
 * Gson response whose result lists calendar group entries, starting empty, on top of the common
 * fields inherited from BasicResponseJSON.
 */
package com.selnotro.atwork.api.sdk.calendar.model

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class CalendarSyncOutlookCalendarGroupsResponse(
    @SerializedName("result")
    var result: ArrayList<CalendarSyncOutlookCalendarGroupsResult> = arrayListOf()
) : BasicResponseJSON()
