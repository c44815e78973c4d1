/*
 * Gson model for a list response whose "result" pairs a total count with the Bing records it
 * returns.
 */
package com.selnotro.atwork.api.sdk.bing.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.w6s.module.bing.model.Bing

class BingListResp(@SerializedName("result") var result: Result = Result()) : BasicResponseJSON() {

    /**
     * When absent, the count stays 0 and records stays an empty list rather than null.
     */
    class Result(
            @SerializedName("total_count") var totalCount: Int = 0,
            @SerializedName("records") var records: ArrayList<Bing> = arrayListOf()
    )
}
