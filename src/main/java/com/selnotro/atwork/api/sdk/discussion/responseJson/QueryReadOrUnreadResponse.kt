/*
 * Reply to a read or unread lookup of one discussion message: the members who have (or have not)
 * read it.
 */
package com.selnotro.atwork.api.sdk.discussion.responseJson

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class QueryReadOrUnreadResponse : BasicResponseJSON() {

    @SerializedName("result")
    var resultList: List<QueryReadUnreadResult> = emptyList()

    class QueryReadUnreadResult {
        @SerializedName("user_id")
        var userId: String = ""

        @SerializedName("domain_id")
        var domainId: String = ""

        /** when the message was read; 0 while unread */
        @SerializedName("time")
        var time: Long = 0
    }
}
