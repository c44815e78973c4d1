/*
 * Holds the application list, which defaults to empty when approves is absent.
 */
package com.selnotro.atwork.api.sdk.users.responseJson

import com.google.gson.annotations.SerializedName

data class QueryFriendApplicationsResult (
    @SerializedName("approves")
    val approves: ArrayList<QueryFriendApplicationsApplying> = arrayListOf()
)
