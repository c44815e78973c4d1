/*
 * Reply to the login user's group list: the groups the user is a member of.
 */
package com.selnotro.atwork.api.sdk.discussion.responseJson

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class QueryDiscussionListResponseJson : BasicResponseJSON() {

    @SerializedName("result")
    var discussions: List<Discussion>? = null
}
