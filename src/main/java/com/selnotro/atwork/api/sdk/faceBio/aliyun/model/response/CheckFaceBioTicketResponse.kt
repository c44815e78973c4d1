/*
 * Gson model for a ticket status query. It has the BasicResponseJSON status fields plus a nullable
 * result holding the user id, ticket id and name.
 */
package com.selnotro.atwork.api.sdk.faceBio.aliyun.model.response

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class CheckFaceBioTicketResponse(

    @SerializedName("result")
    var result: Result?

) : BasicResponseJSON() {

    data class Result(

        @SerializedName("user_id")
        var userId: String?,

        @SerializedName("ticket_id")
        var ticketId: String?,

        @SerializedName("name")
        var name: String?
    )
}
