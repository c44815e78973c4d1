/*
 * Reply to a schedule list page: the schedules.
 */
package com.selnotro.atwork.api.sdk.calendar.model

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.calendar.SchedulesListData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class SchedulesListResponse : BasicResponseJSON() {

    @SerializedName("result")
    var result: List<SchedulesListData>? = null
}
