/*
 * Reply to a discussion-creation call, extending BasicResponseJSON with a result that holds the
 * discussion id; result starts non-null.
 */
package com.selnotro.atwork.cordova.plugin.model

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class CreateDiscussionCordovaResp(
    @SerializedName("result")
    var result: Result = Result()
) : BasicResponseJSON() {

    class Result(
        @SerializedName("discussion_id")
        var discussionId: String = ""
    )
}
