/*
 * Payload of a send-message reply that pairs the participant with the "ack_id" string and a
 * numeric "system_clock" value.
 */
package com.selnotro.atwork.api.sdk.federation.model.response

import com.google.gson.annotations.SerializedName

data class FederationSendMessageResult(
    @SerializedName("participant")
    val participant: FederationSendMessageParticipant,
    @SerializedName("ack_id")
    val ackId: String,
    @SerializedName("system_clock")
    val systemClock: Long
)
