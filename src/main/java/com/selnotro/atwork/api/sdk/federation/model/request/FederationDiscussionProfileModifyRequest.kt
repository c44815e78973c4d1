/*
 * Request body for changing a discussion's profile on behalf of an operator.
 */
package com.selnotro.atwork.api.sdk.federation.model.request

import com.selnotro.atwork.infrastructure.model.federation.data.FederationDiscussionProfileData
import com.selnotro.atwork.infrastructure.model.federation.data.FederationMetaUserData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The operator goes under member_id and the new profile under profile, and Gson writes both as
 * nested JSON objects.
 */
data class FederationDiscussionProfileModifyRequest(
    @Expose
    @SerializedName("member_id")
    val operator: FederationMetaUserData,
    @Expose
    @SerializedName("profile")
    val profile: FederationDiscussionProfileData
)
