/*
 * Action sheet result, read and written by Gson under the key tap_index.
 */
package com.selnotro.atwork.cordova.plugin.ui

import com.google.gson.annotations.SerializedName

data class ActionSheetCallback(

    @SerializedName("tap_index")
    var tabIndex:Int=0,
)
