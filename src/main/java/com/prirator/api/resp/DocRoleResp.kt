/*
 * Response whose nested result carries a single integer under acl, which stays 0 unless the JSON
 * provides a value.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class DocRoleResp : BasicResponseJSON() {
    @SerializedName("result")
    var result = Result()

    class Result {
        @SerializedName("acl")
        var acl: Int = 0
    }
}
