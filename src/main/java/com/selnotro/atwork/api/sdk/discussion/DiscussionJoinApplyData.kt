/*
 * Gson model for join-application "records", which default to an empty list when the JSON omits
 * them.
 */
package com.selnotro.atwork.api.sdk.discussion

import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionJoinApplying
import com.google.gson.annotations.SerializedName

class DiscussionJoinApplyData {

    @SerializedName("records")
    var records: List<DiscussionJoinApplying> = ArrayList()
}
