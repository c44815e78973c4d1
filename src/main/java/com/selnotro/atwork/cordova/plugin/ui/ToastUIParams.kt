/*
 * Toast options: title text and a duration that is 5000 when the JSON omits it.
 */
package com.selnotro.atwork.cordova.plugin.ui

import com.google.gson.annotations.SerializedName

data class ToastUIParams(

    @SerializedName("title")
    var title:String="",

    @SerializedName("duration")
    var duration:Int=5000
):W6sUIParams()
