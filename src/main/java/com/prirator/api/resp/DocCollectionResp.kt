/*
 * Response carrying one DocCollection under result, which starts as a default-constructed
 * DocCollection until Gson fills it from the JSON.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.prirator.model.DocCollection

class DocCollectionResp: BasicResponseJSON() {
    @SerializedName("result")
    var docCollection: DocCollection = DocCollection()
}
