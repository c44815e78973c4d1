/*
 * Identifies a federation user by federal id and user id alone, as used for a discussion's owner.
 */
package com.selnotro.atwork.infrastructure.model.federation.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FederationMetaUserData(
    @Expose
    @SerializedName("federal_id")
    val federalId: String,

    @Expose
    @SerializedName("user_id")
    val federalUserId: String,

)
