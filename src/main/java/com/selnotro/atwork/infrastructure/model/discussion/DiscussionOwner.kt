/*
 * The owner of a discussion as an invitation check returns it.
 */
package com.selnotro.atwork.infrastructure.model.discussion

import com.google.gson.annotations.SerializedName

class DiscussionOwner(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("domain_id")
    var domainId: String = ""
)
