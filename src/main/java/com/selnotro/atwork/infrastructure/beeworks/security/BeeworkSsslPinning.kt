/*
 * Gson-mapped pinning entry that pairs a "domain" string with the strings in its "pinSet" array.
 */
package com.selnotro.atwork.infrastructure.beeworks.security

import com.google.gson.annotations.SerializedName

class BeeworkSsslPinning {
    @SerializedName("domain")
    var domain: String? = null

    @SerializedName("pinSet")
    var pinSetList: List<String>? = null
}
