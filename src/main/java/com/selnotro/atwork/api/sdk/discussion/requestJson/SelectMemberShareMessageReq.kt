/*
 * One message shared with a member invited into a discussion, named by its delivery id.
 */
package com.selnotro.atwork.api.sdk.discussion.requestJson

import com.google.gson.annotations.SerializedName

class SelectMemberShareMessageReq(
    @SerializedName("delivery_id")
    var deliveryId: String = ""
)
