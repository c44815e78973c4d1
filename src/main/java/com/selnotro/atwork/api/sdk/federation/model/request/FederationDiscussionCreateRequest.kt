/*
 * Request body for creating a federation discussion: Gson writes each property under its
 * @SerializedName key, with profile, owner and members as nested JSON.
 */
package com.selnotro.atwork.api.sdk.federation.model.request

import com.selnotro.atwork.infrastructure.model.federation.data.FederationDiscussionProfileData
import com.selnotro.atwork.infrastructure.model.federation.data.FederationFlatUserData
import com.selnotro.atwork.infrastructure.model.federation.data.FederationMetaUserData
import com.google.gson.annotations.SerializedName

/**
 * group_id defaults to null and owner may be null; Gson leaves null properties out unless it is
 * set to serialize nulls.
 */
data class FederationDiscussionCreateRequest(
    @SerializedName("group_id")
    val discussionId: String? = null,
    @SerializedName("profile")
    val profile: FederationDiscussionProfileData,
    @SerializedName("owner")
    val owner: FederationMetaUserData?,
    @SerializedName("members")
    val members: List<FederationFlatUserData>,
)
