/*
 * A report to the server that the user saw, tapped or skipped an advertisement in an org.
 */
package com.selnotro.atwork.infrastructure.model.advertisement

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

class AdvertisementEvent(
    @SerializedName("org_id")
    var orgId: String? = null,

    @SerializedName("advertisement_id")
    var advertisementId: String? = null,

    @SerializedName("advertisement_name")
    var advertisementName: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("ops_type")
    var opsType: String? = null
) {

    companion object {
        /**
         * The Gson that writes events: keys as named, text not HTML-escaped.
         */
        @JvmStatic
        fun getGson(): Gson = GsonBuilder().disableHtmlEscaping().create()
    }
}
