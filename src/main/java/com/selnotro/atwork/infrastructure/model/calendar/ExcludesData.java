/*
 * The body of a request that leaves occurrences out of a repeating schedule.
 */
package com.selnotro.atwork.infrastructure.model.calendar;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExcludesData {

    @SerializedName("excludes")
    public ArrayList<ExcludeBaseData> excludes = new ArrayList<>();
}
