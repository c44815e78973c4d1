/*
 * Gson-mapped response whose result object holds a records array, read into a list of Volume
 * entries that stays empty when the array is absent.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.prirator.model.Volume

class DocAssociateResp : BasicResponseJSON() {

    @SerializedName("result")
    var result = Result()

    class Result {
        @SerializedName("records")
        var associates = arrayListOf<Volume>()
    }
}
