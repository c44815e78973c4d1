/*
 * Gson body wrapping a single source object under the source key.
 */
package com.selnotro.atwork.api.sdk.discussion.requestJson

import com.google.gson.annotations.SerializedName

class DiscussionTodoReq(

    @SerializedName("source")
    var source: TodoSourceReq = TodoSourceReq()
)
