/*
 * Response reading a result array of DocCollection objects into a read-only List, which begins as
 * an empty list before parsing.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.prirator.model.DocCollection

class DocCollectionsResp : BasicResponseJSON() {
    @SerializedName("result")
    var docCollections: List<DocCollection> = arrayListOf()
}
