/*
 * A contact as requests name one: user id and domain id.
 */
package com.selnotro.atwork.api.sdk.contact.model

import com.google.gson.annotations.SerializedName

data class MetaContactData(
    @SerializedName("user_id")
    var userId: String = "",

    @SerializedName("domain_id")
    var domainId: String = ""
)
