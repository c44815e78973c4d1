/*
 * Holds a signature with its nonce and timestamp and turns it into an HTTP authorization header.
 */
package com.selnotro.atwork.api.sdk.federation.model.request

import com.google.gson.annotations.SerializedName

data class FederationSignatureHeader(
    @SerializedName("nonce")
    val nonce: String,

    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("signature")
    val signature: String
) {


    /**
     * Builds a new map on each call that holds only Authorization, and leaves out the nonce and
     * timestamp; for example, signature abc gives Bearer abc.
     */
    fun serializeHttpHeaderData(): HashMap<String, String> {
        return hashMapOf("Authorization" to "Bearer $signature")
    }
}
