/*
 * Reply carrying one schedule.
 */
package com.selnotro.atwork.api.sdk.calendar.model

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.calendar.SchedulesListData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

/**
 * Gson fills result from the reply's "result" key; it stays null when that key is absent or null.
 */
class SchedulesDetailResponse : BasicResponseJSON() {

    @SerializedName("result")
    var result: SchedulesListData? = null
}
