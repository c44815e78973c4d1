/*
 * The profile part of a federation user as the federation server takes it: name and avatar.
 */
package com.selnotro.atwork.infrastructure.model.federation.data

import com.google.gson.annotations.SerializedName

data class FederationUserProfileData(
    @SerializedName("name")
    val name: String?,

    @SerializedName("avatar")
    val avatar: String?
)
