/*
 * Request body for the two-round device-secret exchange, with Gson field names; the device id,
 * domain id and platform default to AtworkConfig values and a constant.
 */
package com.selnotro.atwork.api.sdk.domain.model.request

import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.google.gson.annotations.SerializedName

/**
 * ticket stays null in the first round and holds the server's ticket in the second, while
 * timestamp, nonce and signature come from generateSignature.
 */
data class DeviceSecretRequest(
    @SerializedName("device_id")
    val deviceId: String = AtworkConfig.DEVICE_ID,

    @SerializedName("domain_id")
    val domainId: String = AtworkConfig.DOMAIN_ID,

    @SerializedName("device_platform")
    val platform: String = "android",

    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("ticket")
    val ticket: String? = null,

    @SerializedName("nonce")
    val nonce: String,

    @SerializedName("signature")
    val signature: String,
)
