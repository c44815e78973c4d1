/*
 * Request body that sends a message text from a given device.
 */
package com.selnotro.atwork.api.sdk.federation.model.request

import com.google.gson.annotations.SerializedName

/**
 * suggestion and hints are mutable and default to null, so they can be set after construction; if
 * they stay null, Gson omits them by default.
 */
data class FederationSendMessageRequest(
    @SerializedName("device_domain")
    val deviceDomain: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("suggestion")
    var suggestion: Boolean? = null,
    @SerializedName("hints")
    var hints: List<String>? = null

)
