/*
 * Request body for removing a message, which Gson serializes with snake_case keys for the
 * recipient, the message to remove and a delivery id.
 */
package com.selnotro.atwork.api.sdk.message.model

import com.google.gson.annotations.SerializedName

data class RemoveMessageRequest(
    @SerializedName("recipient_id")
    val recipientId: String,
    @SerializedName("recipient_domain")
    val recipientDomain: String,
    @SerializedName("recipient_type")
    val recipientType: String,
    @SerializedName("remove_id")
    val removeId: String,
    @SerializedName("delivery_id")
    val deliveryId: String
)
