/*
 * Response to making a discussion invitation: the new pin under result.
 */
package com.selnotro.atwork.api.sdk.qrcode.responseModel

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class DiscussionPinResp(

        @SerializedName("result")
        val result: PinResult = PinResult()
) : BasicResponseJSON()
