/*
 * A federation as the server lists it and the client stores it.
 */
package com.selnotro.atwork.infrastructure.model.federation.data

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.federation.Federation

/**
 * name may be null here while Federation needs a String, so toFederation puts "" in its place.
 */
data class FederationData(
    @SerializedName("serial_no")
    val serialNo: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("avatar")
    val avatar: String?,

    @SerializedName("endpoint")
    val endpoint: String
)

/**
 * Round trip example: a FederationData with a null name comes back from toFederationData with name
 * "", so the two no longer compare equal.
 */
fun FederationData.toFederation(): Federation = Federation(serialNo, code, name ?: "", avatar, endpoint)

fun Federation.toFederationData(): FederationData = FederationData(serialNo, code, name, avatarMedia, endpoint)
