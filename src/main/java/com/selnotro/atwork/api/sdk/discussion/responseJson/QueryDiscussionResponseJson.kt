/*
 * Reply to a discussion lookup: the discussion as the server keeps it.
 */
package com.selnotro.atwork.api.sdk.discussion.responseJson

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class QueryDiscussionResponseJson : BasicResponseJSON() {

    @SerializedName("result")
    lateinit var discussion: Discussion
}
