/*
 * Gson model of a message participant whose id, domain and type are all strings read from keys
 * that start with "participant_".
 */
package com.selnotro.atwork.api.sdk.federation.model.response

import com.google.gson.annotations.SerializedName

data class FederationSendMessageParticipant(
    @SerializedName("participant_id")
    val participantId: String,
    @SerializedName("participant_domain")
    val participantDomain: String,
    @SerializedName("participant_type")
    val participantType: String
)
