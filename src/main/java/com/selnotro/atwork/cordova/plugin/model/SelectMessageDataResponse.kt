/*
 * MessagePlugin's answer once the user picked messages: the picked messages under "result".
 */
package com.selnotro.atwork.cordova.plugin.model

import com.google.gson.annotations.SerializedName

class SelectMessageDataResponse(
    @SerializedName("result")
    var result: SelectMessageData
) : CordovaBasicResponse()
