/*
 * Gson-mapped security section holding the "https" settings and the "forbiddenContextBlackList"
 * strings, both null when missing.
 */
package com.selnotro.atwork.infrastructure.beeworks.security

import com.google.gson.annotations.SerializedName

class BeeworksSecurity {
    @SerializedName("https")
    var securityHttps: BeeworksSecurityHttp? = null

    @SerializedName("forbiddenContextBlackList")
    var blacklist: List<String>? = null
}
