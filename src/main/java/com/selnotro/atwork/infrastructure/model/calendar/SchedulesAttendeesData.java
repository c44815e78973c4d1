/*
 * A person invited to a schedule and the answer given ("accepted", "declined"...).
 */
package com.selnotro.atwork.infrastructure.model.calendar;

import com.google.gson.annotations.SerializedName;

/**
 * Every field starts as an empty string, so a key missing from the JSON leaves "" instead of null
 * for the code that reads it.
 */
public class SchedulesAttendeesData {

    @SerializedName("schedule_id")
    public String scheduleId = "";

    @SerializedName("domain_id")
    public String domainId = "";

    @SerializedName("user_id")
    public String userId = "";

    @SerializedName("username")
    public String username = "";

    @SerializedName("name")
    public String name = "";

    @SerializedName("avatar")
    public String avatar = "";

    /**
     * The answer is kept as the server's raw text, not as an enum.
     */
    @SerializedName("status")
    public String status = "";
}
