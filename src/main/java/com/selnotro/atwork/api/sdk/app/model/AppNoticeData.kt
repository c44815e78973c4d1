/*
 * An app's notice badge as its notice URL reports it: a count, or just a dot.
 */
package com.selnotro.atwork.api.sdk.app.model

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class AppNoticeData : BasicResponseJSON() {
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("count")
        var count: Int = 0

        @SerializedName("dot")
        var dot: Boolean = false
    }
}
