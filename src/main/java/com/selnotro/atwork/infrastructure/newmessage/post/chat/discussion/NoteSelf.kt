/*
 * One entry of the "selves" list of a discussion note message: an entry of the current user,
 * keyed like the note's other entries.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NoteSelf(
        @Expose
        @SerializedName("name")
        var name: String = "",
        @Expose
        @SerializedName("participant_id")
        var participantId: String = "",
        @Expose
        @SerializedName("content")
        var content: String = "",
        @Expose
        @SerializedName("participant_domain")
        var participantDomain: String = ""
) : Serializable
