/*
 * Request body for undoing a sent message, which Gson serializes with snake_case keys for the
 * recipient, the undone message and a delivery id.
 */
package com.selnotro.atwork.api.sdk.message.model

import com.google.gson.annotations.SerializedName

data class UndoMessageRequest(
        @SerializedName("recipient_domain")
    val recipientDomain: String,
        @SerializedName("recipient_type")
    val recipientType: String,
        @SerializedName("recipient_id")
    val recipientId: String,
        @SerializedName("undo_id")
    val undoId: String,
        @SerializedName("delivery_id")
    val deliveryId: String,
        @SerializedName("recall_todo_id")
        var recallTodoId: String?= null
)
