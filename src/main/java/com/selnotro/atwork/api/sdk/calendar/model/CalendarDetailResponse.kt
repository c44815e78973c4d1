/*
 * Reply carrying one calendar.
 */
package com.selnotro.atwork.api.sdk.calendar.model

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.calendar.CalendarDetailData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

/**
 * Gson fills result from the reply's "result" key; it stays null when that key is absent or null.
 */
class CalendarDetailResponse : BasicResponseJSON() {

    @SerializedName("result")
    var result: CalendarDetailData? = null
}
