/*
 * One right-corner entry of a list row, read by Gson from snake_case keys; each field defaults to
 * an empty string when the Kotlin constructor omits it.
 */
package com.selnotro.atwork.infrastructure.model.workbench.content

import com.google.gson.annotations.SerializedName

class WorkbenchListRightCorner(
    @SerializedName("icon")
    val icon: String = "",

    @SerializedName("icon_type")
    val iconType: String = "",

    @SerializedName("value")
    val value: String = "",

    @SerializedName("color")
    val color: String = ""
)
