/*
 * Gson request body that sends a serial number, a nonce and a numeric timestamp to ask for a
 * federation signature.
 */
package com.selnotro.atwork.api.sdk.federation.model.request

import com.google.gson.annotations.SerializedName

data class GenerateFederationSignatureRequest(
    @SerializedName("serial_no")
    val serialNo: String,
    @SerializedName("nonce")
    val nonce: String,
    @SerializedName("timestamp")
    val timestamp: Long
)
