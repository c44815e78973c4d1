/*
 * Gson request body that sends one federation user id under the JSON key "user_id".
 */
package com.selnotro.atwork.api.sdk.federation.model.request

import com.google.gson.annotations.SerializedName

data class FederationStarUserRequest(
    @SerializedName("user_id")
    val federationUserId: String
)
