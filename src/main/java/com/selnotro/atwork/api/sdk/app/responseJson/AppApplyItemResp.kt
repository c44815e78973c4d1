/*
 * Wraps a paged list of AppApplyItem records under the "result" key, next to the fields inherited
 * from BasicResponseJSON. A missing result leaves an empty Result with totalCount 0.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class AppApplyItemResp(

    @SerializedName("result")
    val result: Result = Result()
) : BasicResponseJSON() {

    class Result (
        @SerializedName("total_count")
        val totalCount: Int = 0,

        @SerializedName("records")
        val records: MutableList<AppApplyItem> = mutableListOf()
    )

}
