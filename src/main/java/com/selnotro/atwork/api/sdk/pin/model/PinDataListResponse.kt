/*
 * Gson model of the pin list reply: a result envelope holding the total count and one page of pin
 * records, plus inherited base status fields.
 */
package com.selnotro.atwork.api.sdk.pin.model

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class PinDataListResponse(@SerializedName("result") var result: Result) : BasicResponseJSON() {
    data class Result(
        @SerializedName("total_count") var totalCount: Int = 0,
        @SerializedName("records") var records: ArrayList<PinDataResponseItem>? = null
    )

}
