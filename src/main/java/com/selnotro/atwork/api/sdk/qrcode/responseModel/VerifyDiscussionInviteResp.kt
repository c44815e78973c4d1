/*
 * Response to verifying a discussion invite, adding the parsed result payload to the common basic
 * response fields.
 */
package com.selnotro.atwork.api.sdk.qrcode.responseModel

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class VerifyDiscussionInviteResp (

         @SerializedName("result")
         val result: Result = Result()
): BasicResponseJSON()
