/*
 * Wraps the friend-applications reply; result holds the application list and may be null.
 */
package com.selnotro.atwork.api.sdk.users.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class QueryFriendApplicationsResponse (
        @SerializedName("result")
        val result: QueryFriendApplicationsResult?,
) : BasicResponseJSON()
