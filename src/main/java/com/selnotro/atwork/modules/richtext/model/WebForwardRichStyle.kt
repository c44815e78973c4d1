/*
 * Gson-mapped style flags for one fragment, all false by default, with the colour "default".
 */
package com.selnotro.atwork.modules.richtext.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and a JSON object missing a
 * key keeps that default.
 */
class WebForwardRichStyle(
    @SerializedName("bold")
    var bold: Boolean = false,

    @SerializedName("color")
    var color: String = "default",

    @SerializedName("italic")
    var italic: Boolean = false,

    @SerializedName("lineThrough")
    var lineThrough: Boolean = false,

    @SerializedName("underline")
    var underline: Boolean = false
)
