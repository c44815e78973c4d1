/*
 * Gson model for a paged edit-history response, where result.records maps to a list of
 * DocEditHistory, starting as an empty list.
 */
package com.selnotro.atwork.api.sdk.note

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.w6s.model.doc.DocEditHistory

import java.util.ArrayList

class DocEditHistoryListResp : BasicResponseJSON() {
    @SerializedName("result")
    var result: Result = Result()

    class Result {
        @SerializedName("records")
        var records: ArrayList<DocEditHistory> = arrayListOf()
    }

}
