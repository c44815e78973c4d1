/*
 * Holds a discussion's editable profile, each field nullable and defaulting to null.
 */
package com.selnotro.atwork.infrastructure.model.federation.data

import com.google.gson.annotations.SerializedName

/**
 * On conversion back, a null name becomes an empty string.
 */
data class FederationDiscussionProfileData(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("avatar")
    var avatar: String? = null,

    @SerializedName("intro")
    var intro: String? = null
)
