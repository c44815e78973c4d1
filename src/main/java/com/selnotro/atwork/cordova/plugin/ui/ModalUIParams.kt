/*
 * Modal dialog options parsed from JSON: title, content, and a show_cancel flag that is true
 * unless the JSON says otherwise.
 */
package com.selnotro.atwork.cordova.plugin.ui

import com.google.gson.annotations.SerializedName

import java.util.HashMap

/**
 * The cancel and confirm maps hold untyped values, so Gson stores JSON numbers in them as Double
 * and nested objects as maps.
 */
data class ModalUIParams(

    @SerializedName("title")
    var title: String = "",

    @SerializedName("content")
    var content: String = "",

    @SerializedName("show_cancel")
    var showCancel: Boolean = true,

    @SerializedName("cancel")
    var cancel: HashMap<String, Any> = hashMapOf(),

    @SerializedName("confirm")
    var confirm: HashMap<String, Any> = hashMapOf(),
) : W6sUIParams()
