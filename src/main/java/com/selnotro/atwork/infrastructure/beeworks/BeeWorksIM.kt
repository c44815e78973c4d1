/*
 * IM settings mapped by Gson: protocolVersion defaults to v3, and pinEnabled stays null when the
 * JSON omits it.
 */
package com.selnotro.atwork.infrastructure.beeworks

import com.google.gson.annotations.SerializedName

class BeeWorksIM {

    @SerializedName("protocolVersion")
    var protocolVersion: String = "v3"

    @SerializedName("pinEnabled")
    var pinEnabled: Boolean? = null
}
