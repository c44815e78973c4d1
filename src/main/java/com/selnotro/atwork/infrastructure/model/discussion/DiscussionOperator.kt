/*
 * The member who did something to a discussion (changed its notice, added members...), as the
 * discussion notices name them.
 */
package com.selnotro.atwork.infrastructure.model.discussion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DiscussionOperator(
        @Expose
        @SerializedName("user_id")
        var userId: String = "",

        @Expose
        @SerializedName("domain_id")
        var domainId: String = "",

        @Expose
        @SerializedName("name")
        var name: String = ""
) : Serializable
