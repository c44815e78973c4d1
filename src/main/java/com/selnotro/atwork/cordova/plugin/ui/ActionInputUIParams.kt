/*
 * Input-dialog options filled by Gson from snake_case JSON keys: title, placeholder, initial value
 * and the cancel and confirm labels. Every field defaults to an empty string, so any key missing
 * from the JSON stays empty.
 */
package com.selnotro.atwork.cordova.plugin.ui

import com.google.gson.annotations.SerializedName

data class ActionInputUIParams(

    @SerializedName("title")
    var title:String="",

    @SerializedName("placeholder")
    var placeholder:String="",

    @SerializedName("value")
    var value:String="",

    @SerializedName("cancel_text")
    var cancelText:String="",

    @SerializedName("confirm_text")
    var confirmText:String=""
):W6sUIParams(){
}
