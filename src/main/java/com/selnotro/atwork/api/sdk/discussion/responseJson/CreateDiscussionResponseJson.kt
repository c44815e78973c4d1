/*
 * Reply to a request that creates a discussion: the new discussion.
 */
package com.selnotro.atwork.api.sdk.discussion.responseJson

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class CreateDiscussionResponseJson : BasicResponseJSON() {

    @SerializedName("result")
    var discussion: Discussion? = null
}
