/*
 * Request body for dismissing a discussion, naming the acting member.
 */
package com.selnotro.atwork.api.sdk.federation.model.request

import com.selnotro.atwork.infrastructure.model.federation.data.FederationMetaUserData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The member object is written as nested JSON under the member_id key.
 */
data class FederationDiscussionDismissRequest(
    @Expose
    @SerializedName("member_id")
    val member: FederationMetaUserData
)
