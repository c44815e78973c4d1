/*
 * A web page's request to start or join a video meeting: the meeting number, its password, and
 * the name to show in it.
 */
package com.selnotro.atwork.infrastructure.model.zoom

import com.google.gson.annotations.SerializedName

class HandleMeetingInfo(
    @SerializedName("meeting_no")
    var meetingNo: String = "",

    @SerializedName("password")
    var password: String = "",

    @SerializedName("display_name")
    var displayName: String = ""
)
