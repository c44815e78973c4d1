/*
 * Response whose nested result object lists dest_ids as plain strings, kept as an empty ArrayList
 * when the JSON omits them.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class DocPreviewResp : BasicResponseJSON() {

    @SerializedName("result")
    var result = Result()

    class Result {
        @SerializedName("dest_ids")
        var destIds: ArrayList<String> = arrayListOf()
    }
}
