/*
 * The Zoom meeting section of the BeeWorks config.
 */
package com.selnotro.atwork.infrastructure.beeworks

import com.google.gson.annotations.SerializedName

/**
 * Gson sets each field by its serialized name; a key missing from the JSON keeps the default here,
 * so an absent section reads as disabled with empty strings.
 */
class BeeWorksZoom {

    @SerializedName("enabled")
    var enabled: Boolean = false

    @SerializedName("sdk")
    var sdk: String = ""

    @SerializedName("url")
    var url: String = ""

    @SerializedName("appKey")
    var appKey: String = ""

    @SerializedName("appSecret")
    var appSecret: String = ""

    @SerializedName("webDomain")
    var webDomain: String = ""
}
