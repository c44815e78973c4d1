/*
 * Gson-mapped text fragment whose properties map to same-named JSON keys; the defaults give an
 * empty fragment with a default style.
 */
package com.selnotro.atwork.modules.richtext.model

import com.google.gson.annotations.SerializedName

class WebForwardRichContent(
    @SerializedName("style")
    var style: WebForwardRichStyle = WebForwardRichStyle(),

    @SerializedName("href")
    var href: String = "",

    @SerializedName("tag")
    var tag: String = "",

    @SerializedName("text")
    var text: String = ""
)
