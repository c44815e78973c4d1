/*
 * The traditional-Chinese and English variants of a name and a description, as the server sends
 * them beside the default text (and as the database stores them, in JSON).
 */
package com.selnotro.atwork.infrastructure.model.i18n

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class CommonI18nInfoData(
    @SerializedName("tw_name")
    var twName: String? = null,
    @SerializedName("en_name")
    var enName: String? = null,
    @SerializedName("tw_desc")
    var twDesc: String? = null,
    @SerializedName("en_desc")
    var enDesc: String? = null
) : Serializable
