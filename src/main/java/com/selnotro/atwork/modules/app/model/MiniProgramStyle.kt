/*
 * Gson model with three style color strings, each defaulting to empty when the field is missing.
 */
package com.selnotro.atwork.modules.app.model

import com.google.gson.annotations.SerializedName

class MiniProgramStyle(
    @SerializedName("borderColor") val borderColor: String = "",
    @SerializedName("backgroundColor") val backgroundColor: String = "",
    @SerializedName("textColor") val textColor: String = ""
)
