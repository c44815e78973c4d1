/*
 * Reply to an overlap check: the schedules that overlap.
 */
package com.selnotro.atwork.api.sdk.calendar.model

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.calendar.SchedulesListData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class ScheduleConflictsResponse : BasicResponseJSON() {

    @SerializedName("result")
    var result: List<SchedulesListData>? = null
}
