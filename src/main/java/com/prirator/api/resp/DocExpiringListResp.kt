/*
 * Response whose result holds a records array of Doc items next to a separate total_count integer;
 * the two fields are parsed independently.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.prirator.model.Doc

class DocExpiringListResp : BasicResponseJSON() {

    @SerializedName("result")
    var result = Result()

    class Result {
        @SerializedName("total_count")
        var totalCount: Int = 0

        @SerializedName("records")
        var records: List<Doc> = arrayListOf()
    }
}
