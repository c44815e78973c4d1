/*
 * Response whose result reports an ops string together with items, a list of plain string entries
 * rather than full Doc objects.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class DocTrashDeleteOpsResp : BasicResponseJSON(){

    @SerializedName("result")
    var result = Result()

    class Result {
        @SerializedName("ops")
        var ops: String = ""

        @SerializedName("items")
        var items: List<String> = arrayListOf()
    }
}
