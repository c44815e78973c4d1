/*
 * Response whose result pairs an ops string with items parsed as full Doc objects, unlike
 * DocTrashDeleteOpsResp, whose items are plain strings.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.prirator.model.Doc

class DocTrashReverseOpsResp : BasicResponseJSON() {

    @SerializedName("result")
    var result = Result()

    class Result {
        @SerializedName("ops")
        var ops: String = ""

        @SerializedName("items")
        var items: List<Doc> = arrayListOf()
    }
}
