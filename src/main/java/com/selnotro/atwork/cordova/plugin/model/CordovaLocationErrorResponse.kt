/*
 * Location error reply that adds a nested result, holding a map code and a reason, to the basic
 * code and message.
 */
package com.selnotro.atwork.cordova.plugin.model

import com.google.gson.annotations.SerializedName

class CordovaLocationErrorResponse(
    @SerializedName("result")
    var result: Result? = null

) : CordovaBasicResponse() {

    class Result(

        @SerializedName("map_code")
        var mapCode: Int = -1,

        @SerializedName("reason")
        var reason: String? = null
    )
}
