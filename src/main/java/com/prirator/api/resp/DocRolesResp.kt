/*
 * Response whose result array holds wrapper objects, each keeping one DocRole under the role key,
 * so every role sits one level below the array element.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.prirator.model.DocRole

class DocRolesResp : BasicResponseJSON() {

    @SerializedName("result")
    val result = arrayListOf<Result>()
    class Result {
        @SerializedName("role")
        var docRole = DocRole()
    }
}
