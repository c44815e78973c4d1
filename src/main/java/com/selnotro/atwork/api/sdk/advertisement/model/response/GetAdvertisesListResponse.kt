/*
 * Gson model of the advertisement list reply, which adds the list of advertisement configs to the
 * basic response fields.
 */
package com.selnotro.atwork.api.sdk.advertisement.model.response

import com.selnotro.atwork.infrastructure.model.advertisement.AdvertisementConfig
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class GetAdvertisesListResponse : BasicResponseJSON() {
    @SerializedName("result")
    var result: List<AdvertisementConfig>? = null
}
