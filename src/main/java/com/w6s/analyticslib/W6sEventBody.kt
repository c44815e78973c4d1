/*
 * Event payload that AnalyticsManager turns into JSON with Gson; the annotations fix the keys,
 * such as domain_id.
 */
package com.w6s.analyticslib

import com.google.gson.annotations.SerializedName

class W6sEventBody(
    @SerializedName("category")
    val category: String = "",

    @SerializedName("action")
    val action: String = "",

    @SerializedName("domain_id")
    val domainId: String = "",

    @SerializedName("extension")
    val extension: HashMap<String, String> = HashMap()
) {
}
