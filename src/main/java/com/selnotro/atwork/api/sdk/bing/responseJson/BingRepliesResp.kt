/*
 * Gson model for a reply list. "result" carries a total count and BingReplyData records, and each
 * record can be turned into a BingReply through its own conversion method.
 */
package com.selnotro.atwork.api.sdk.bing.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class BingRepliesResp(@SerializedName("result") var result: Result = Result()) : BasicResponseJSON() {

    class Result(
            @SerializedName("total_count") var totalCount: Int = 0,
            @SerializedName("records") var records: ArrayList<BingReplyData> = arrayListOf()
    )
}
