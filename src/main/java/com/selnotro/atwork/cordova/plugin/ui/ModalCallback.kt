/*
 * Modal dialog result, serialized as separate cancel and confirm booleans that are both false by
 * default.
 */
package com.selnotro.atwork.cordova.plugin.ui

import com.google.gson.annotations.SerializedName

data class ModalCallback(

    @SerializedName("cancel")
    var cancel: Boolean = false,

    @SerializedName("confirm")
    var confirm: Boolean = false,
)
