/*
 * Gson shape for a paged video listing: records holds ServiceVideo items, and totalCount holds the
 * reported total.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import com.selnotro.atwork.api.sdk.app.model.ServiceVideo
import com.google.gson.annotations.SerializedName

class Result {

    @SerializedName("total_count")
    var totalCount: Int = 0

    @SerializedName("records")
    var records: ArrayList<ServiceVideo> = arrayListOf()

}
