/*
 * Send-message reply that adds a non-nullable "result", holding a FederationSendMessageResult, to
 * what BasicResponseJSON supplies.
 */
package com.selnotro.atwork.api.sdk.federation.model.response

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class FederationSendMessageResponse(
    @SerializedName("result")
    val result: FederationSendMessageResult
): BasicResponseJSON()
