/*
 * Holds the service and privacy URLs read from JSON; both stay null when absent.
 */
package com.selnotro.atwork.infrastructure.beeworks

import com.google.gson.annotations.SerializedName

class BeeWorksProtocol {

    @SerializedName("serviceUrl")
    var serviceUrl: String? = null

    @SerializedName("privacyUrl")
    var privacyUrl: String? = null
}
