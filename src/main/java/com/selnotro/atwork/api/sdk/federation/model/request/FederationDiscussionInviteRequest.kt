/*
 * Request body for inviting users into a discussion: operator is the user who invites, and members
 * lists the invitees.
 */
package com.selnotro.atwork.api.sdk.federation.model.request

import com.selnotro.atwork.infrastructure.model.federation.data.FederationFlatUserData
import com.selnotro.atwork.infrastructure.model.federation.data.FederationMetaUserData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FederationDiscussionInviteRequest(
    @Expose
    @SerializedName("member_id")
    val operator: FederationMetaUserData,
    @Expose
    @SerializedName("members")
    val members: List<FederationFlatUserData>
)
