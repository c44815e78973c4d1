/*
 * One occurrence left out of a repeating schedule: the time span it covered.
 */
package com.selnotro.atwork.infrastructure.model.calendar;

import com.google.gson.annotations.SerializedName;

public class ExcludeBaseData {

    @SerializedName("begin_time")
    public long beginTime;

    @SerializedName("end_time")
    public long endTime;
}
