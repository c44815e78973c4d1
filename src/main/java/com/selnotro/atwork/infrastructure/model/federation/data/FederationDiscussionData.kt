/*
 * A federation discussion as the federation server returns it and the client stores it: ids, the
 * profile (name, avatar, intro), the owner, the members and the times.
 */
package com.selnotro.atwork.infrastructure.model.federation.data

import com.google.gson.annotations.SerializedName

data class FederationDiscussionData(
    @SerializedName("discussion_id")
    val discussionId: String,

    @SerializedName("federal_id")
    val federalId: String,

    @SerializedName("profile")
    val profile: FederationDiscussionProfileData = FederationDiscussionProfileData(),

    @SerializedName("owner")
    val owner: FederationMetaUserData? = null,

    @SerializedName("members")
    val members: List<FederationDiscussionMemberData>? = null,

    @SerializedName("create_time")
    val createTime: Long = -1,

    @SerializedName("modify_time")
    val modifyTime: Long = -1
)
