/*
 * A page of a service app's message history: the messages as the server sent them.
 */
package com.selnotro.atwork.api.sdk.message.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class QueryMessageHistoryResult {

    @SerializedName("records")
    var records: List<JsonObject> = emptyList()
}
