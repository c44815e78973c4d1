/*
 * Response whose nested result object yields two strings, id and file_id, each left empty until
 * the JSON supplies a value.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class DocEditResp : BasicResponseJSON() {

    @SerializedName("result")
    var result = Result()

    class Result {
        @SerializedName("id")
        var id: String = ""

        @SerializedName("file_id")
        var fileId: String = ""
    }
}
