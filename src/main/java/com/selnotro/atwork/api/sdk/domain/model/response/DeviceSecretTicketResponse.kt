/*
 * First-round reply of the device-secret exchange: a ticket and the nonce the second signature
 * must include.
 */
package com.selnotro.atwork.api.sdk.domain.model.response

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class DeviceSecretTicketResponse : BasicResponseJSON() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("ticket")
        var ticket: String? = null

        @SerializedName("nonce")
        var nonce: String? = null
    }
}
