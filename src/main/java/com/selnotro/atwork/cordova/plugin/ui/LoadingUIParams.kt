/*
 * Loading indicator options: a title and a block flag, which default to empty and false.
 */
package com.selnotro.atwork.cordova.plugin.ui

import com.google.gson.annotations.SerializedName

data class LoadingUIParams(
    @SerializedName("title")
    var title: String = "",

    @SerializedName("block")
    var block: Boolean = false,
) : W6sUIParams()
