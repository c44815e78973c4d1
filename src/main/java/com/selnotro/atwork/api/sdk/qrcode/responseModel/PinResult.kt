/*
 * Gson model of a pin entry, its id and nested PinProp, with empty defaults.
 */
package com.selnotro.atwork.api.sdk.qrcode.responseModel

import com.google.gson.annotations.SerializedName

class PinResult (

        @SerializedName("id")
        val id: String = "",

        @SerializedName("props")
        val props: PinProp = PinProp()
)
