/*
 * Gson body naming a group operation, with optional members and mute deadline.
 */
package com.selnotro.atwork.api.sdk.discussion.requestJson

import com.selnotro.atwork.api.sdk.contact.model.MetaContactData
import com.google.gson.annotations.SerializedName

/**
 * Under Gson defaults, null properties are omitted from the JSON.
 */
data class DiscussionOpsRequest(
        @SerializedName("members")
        var members: List<MetaContactData>? = null,

        @SerializedName("ops")
        val ops: String? = null,

        @SerializedName("mute_until")
        val muteUntil: Long? = null
)
