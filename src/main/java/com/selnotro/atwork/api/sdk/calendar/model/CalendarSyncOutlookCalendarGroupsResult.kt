/*
 * One calendar group entry as Gson maps it from snake-case JSON keys such as domain_id and
 * user_id; every parameter has a default, so the class can also be built with no arguments.
 */
package com.selnotro.atwork.api.sdk.calendar.model

import com.google.gson.annotations.SerializedName

class CalendarSyncOutlookCalendarGroupsResult(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("domain_id")
    var domainId: String = "",

    @SerializedName("user_id")
    var userId: String = "",

    @SerializedName("name")
    var name: String = "",

    @SerializedName("default")
    var default: Boolean = false,

    @SerializedName("deleted")
    var deleted: Boolean = false,

    @SerializedName("source")
    var source: String = ""
)
