/*
 * Gson body for joining a group: ops defaulting to invite, a pin code and an Inviter.
 */
package com.selnotro.atwork.api.sdk.discussion.requestJson

import com.google.gson.annotations.SerializedName

class JoinDiscussionReq(

        @SerializedName("ops")
        val ops: String = "invite",

        @SerializedName("pin_code")
        val pinCode: String = "",

        @SerializedName("inviter")
        val inviter: Inviter = Inviter()
)
