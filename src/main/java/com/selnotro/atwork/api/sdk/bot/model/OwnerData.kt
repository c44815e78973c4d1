/*
 * Pairs an owner's domain ID with the owner ID. Both are optional and are serialized as
 * owner_domain and owner_id.
 */
package com.selnotro.atwork.api.sdk.bot.model

import com.google.gson.annotations.SerializedName

data class OwnerData(
    /**
     * 拥有者 DOMAIN ID
     */
    @SerializedName("owner_domain")
    var ownerDomain: String? = null,

    /**
     * 拥有者 ID
     */
    @SerializedName("owner_id")
    var ownerId: String? = null
)
