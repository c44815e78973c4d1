/*
 * Gson model for a response whose "result" object holds only a "total_count", which stays zero
 * when the field is absent.
 */
package com.selnotro.atwork.api.sdk.bing.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class BingCountResp(@SerializedName("result") var result: Result = Result()) : BasicResponseJSON() {

    class Result(
            @SerializedName("total_count") var totalCount: Int = 0
    )
}
