/*
 * Result payload of an invite check, holding the joined flag, the discussion details and the pin
 * info, each defaulting to an empty object.
 */
package com.selnotro.atwork.api.sdk.qrcode.responseModel

import com.google.gson.annotations.SerializedName

class Result (

        @SerializedName("joined")
        val joined: Boolean = false,

        @SerializedName("discussion")
        val discussion: ResultDiscussion = ResultDiscussion(),

        @SerializedName("pin")
        val pinResult: PinResult = PinResult()

)
