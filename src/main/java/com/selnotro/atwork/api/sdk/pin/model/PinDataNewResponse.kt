package com.selnotro.atwork.api.sdk.pin.model

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

/**
 * Gson model of the create-pin reply, carrying the new pin under result plus base status fields.
 */
data class PinDataNewResponse(@SerializedName("result") var result: PinDataResponseItem) : BasicResponseJSON()
