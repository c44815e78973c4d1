/*
 * One user's tags; MapDiscussionTagRequest sends a list of these as members.
 */
package com.selnotro.atwork.api.sdk.discussion.requestJson

import com.google.gson.annotations.SerializedName

data class MapDiscussionTagItem(

        @SerializedName("user_id")
        var userId: String,

        @SerializedName("tags")
        var tags: List<String>? = null
)
