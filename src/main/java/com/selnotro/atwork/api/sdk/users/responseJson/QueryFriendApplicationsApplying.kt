/*
 * One friend application: its status, the applicant's intro text and the sender.
 */
package com.selnotro.atwork.api.sdk.users.responseJson

import com.selnotro.atwork.infrastructure.model.friend.FriendsApplyAddresser
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, which gives Gson a no-arg constructor.
 */
data class QueryFriendApplicationsApplying (
    @SerializedName("status")
    var status: String = "",
    @SerializedName("intro")
    var intro: String = "",
    @SerializedName("addresser")
    var addresser: FriendsApplyAddresser = FriendsApplyAddresser()
)
