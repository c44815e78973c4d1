/*
 * A tag a service app puts on its messages, which the service screen filters by; its name in
 * the app's languages, and whether the user has it selected.
 */
package com.w6s.module

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil

data class MessageTags(
    @SerializedName("tag_id")
    var tagId: String = "",

    @SerializedName("name")
    var name: String = "",

    @SerializedName("en_name")
    var enName: String? = null,

    @SerializedName("tw_name")
    var twName: String? = null
) {
    @Transient
    var isChecked: Boolean = false

    fun getShowName(context: Context): String = when (LanguageUtil.getLanguageSupport(context)) {
        2 -> enName?.takeIf { it.isNotEmpty() } ?: name
        1 -> twName?.takeIf { it.isNotEmpty() } ?: name
        else -> name
    }
}
