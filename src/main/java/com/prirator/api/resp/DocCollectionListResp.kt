/*
 * Response whose result field is itself a JSON array of DocCollection objects, read straight into
 * one ArrayList with an empty default.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.prirator.model.DocCollection

class DocCollectionListResp : BasicResponseJSON() {
    @SerializedName("result")
    val docCollectionList: ArrayList<DocCollection> = arrayListOf()
}
