/*
 * Gson-mapped https settings with two flags and a list of pinning entries. The flags are nullable
 * Booleans, so a missing key stays distinguishable from false.
 */
package com.selnotro.atwork.infrastructure.beeworks.security

import com.google.gson.annotations.SerializedName

class BeeworksSecurityHttp {
    @SerializedName("enabled")
    var enabled: Boolean? = null

    @SerializedName("ignoreRemote")
    var ignoreRemote: Boolean? = null

    @SerializedName("sslPinning")
    var sslPinning: List<BeeworkSsslPinning>? = null
}
