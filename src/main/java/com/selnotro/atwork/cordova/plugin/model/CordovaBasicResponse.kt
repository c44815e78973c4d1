/*
 * Open base for plugin responses; code defaults to -1, which equals CODE_WRONG.
 */
package com.selnotro.atwork.cordova.plugin.model

import com.google.gson.annotations.SerializedName

open class CordovaBasicResponse(
    @SerializedName("code")
    var code: Int = -1,

    @SerializedName("message")
    var message: String? = null
)
