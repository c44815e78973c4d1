/*
 * Request body for a member leaving a discussion.
 */
package com.selnotro.atwork.api.sdk.federation.model.request

import com.selnotro.atwork.infrastructure.model.federation.data.FederationMetaUserData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Same shape as the dismiss request: one member object under member_id.
 */
data class FederationDiscussionQuitRequest(
    @Expose
    @SerializedName("member_id")
    val member: FederationMetaUserData
)
