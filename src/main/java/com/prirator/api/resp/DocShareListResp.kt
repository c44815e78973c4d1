/*
 * Response listing DocShare entries found under the items array nested inside result.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.prirator.model.DocShare

class DocShareListResp : BasicResponseJSON() {
    /**
     * With no annotation, Gson matches the field name itself, so this still reads the result key.
     */
    var result = Result()

    class Result {
        @SerializedName("items")
        var items: ArrayList<DocShare> = arrayListOf()
    }
}
