/*
 * Gson model for the token exchange. The nullable result holds the verification token, a ticket id
 * and a lifetime in seconds. Any of these may be null when absent.
 */
package com.selnotro.atwork.api.sdk.faceBio.aliyun.model.response

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class GetAliyunFaceBioTokenResponse(
    @SerializedName("result")
    var result: Result?
) : BasicResponseJSON() {

    data class Result(
        @SerializedName("token")
        var token: String?,

        @SerializedName("ticket_id")
        var ticketId: String?,

        @SerializedName("duration_seconds")
        var durationSeconds: Long?
    )
}
