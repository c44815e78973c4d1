/*
 * Gson model whose result field holds a single DocEditHistory record.
 */
package com.selnotro.atwork.api.sdk.note

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.w6s.model.doc.DocEditHistory

class DocEditHistoryResp : BasicResponseJSON() {
    @SerializedName("result")
    var result: DocEditHistory = DocEditHistory()
}
