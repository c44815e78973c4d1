/*
 * Map settings mapped by Gson: an enabled flag, a restKey, and a nested object holding appKey and
 * shareLocation.
 */
package com.selnotro.atwork.infrastructure.beeworks

import com.google.gson.annotations.SerializedName

class BeeWorksAmap {

    @SerializedName("enabled")
    var enabled: Boolean = true

    /**
     * The JSON key is android while the property is info, so renaming the property leaves the
     * mapping unchanged.
     */
    @SerializedName("android")
    var info: BeeWorksAmapInfo = BeeWorksAmapInfo()

    @SerializedName("restKey")
    var restKey: String? = "YOUR_AMAP_REST_KEY"

    class BeeWorksAmapInfo {

        @SerializedName("appKey")
        var appKey: String? = ""

        @SerializedName("shareLocation")
        var shareLocation: Boolean? = true

    }

}
