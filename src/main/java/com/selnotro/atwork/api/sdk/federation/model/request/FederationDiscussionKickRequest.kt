/*
 * Request body for removing a member from a discussion.
 */
package com.selnotro.atwork.api.sdk.federation.model.request

import com.selnotro.atwork.infrastructure.model.federation.data.FederationMetaUserData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FederationDiscussionKickRequest(
    val federationLoginUserId: String,
    @Expose
    @SerializedName("member_id")
    val member: FederationMetaUserData
)
