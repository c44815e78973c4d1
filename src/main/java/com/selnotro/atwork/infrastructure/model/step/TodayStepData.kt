/*
 * Steps counted on one day, as the step counter service reports them.
 */
package com.selnotro.atwork.infrastructure.model.step

import com.google.gson.annotations.SerializedName

class TodayStepData(
    @SerializedName("today")
    var today: String = "",

    @SerializedName("sportDate")
    var sportDate: Long = 0,

    @SerializedName("stepNum")
    var stepNum: Long = 0
)
