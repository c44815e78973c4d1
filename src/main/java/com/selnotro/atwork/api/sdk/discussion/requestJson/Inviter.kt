/*
 * Identifies an inviting user by domain and user id, both empty by default.
 */
package com.selnotro.atwork.api.sdk.discussion.requestJson

import com.google.gson.annotations.SerializedName

class Inviter(

    @SerializedName("domain_id")
    var domainId: String = "",

    @SerializedName("user_id")
    var userId: String = ""
)
