/*
 * Gson response whose result lists CalendarDetailData entries, starting as an empty list,
 * alongside the common fields inherited from BasicResponseJSON.
 */
package com.selnotro.atwork.api.sdk.calendar.model

import com.selnotro.atwork.infrastructure.model.calendar.CalendarDetailData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class CalendarSyncOutlookCalendarsResponse(@SerializedName("result") var result: ArrayList<CalendarDetailData> = arrayListOf()) : BasicResponseJSON()
