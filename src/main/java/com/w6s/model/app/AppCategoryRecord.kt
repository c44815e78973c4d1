/*
 * Gson-mapped, parcelable category record with ids, names, intro, timestamps and sort order, plus
 * a title picker keyed on device language.
 */
package com.w6s.model.app

import android.os.Parcelable
import android.text.TextUtils
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName
import com.w6s.ctxApp
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppCategoryRecord(
    @SerializedName("create_time")
    val createTime: Long = -1L,
    @SerializedName("domain_id")
    val domainId: String = "",
    @SerializedName("en_name")
    val enName: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("intro")
    val intro: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("org_id")
    val orgId: String = "",
    @SerializedName("refresh_time")
    val refreshTime: Long = -1L,
    @SerializedName("sort")
    val sort: Int = 0
) : Parcelable {
    /**
     * Returns enName only when LanguageUtil.isEnLocal is true for ctxApp and enName is non-empty,
     * otherwise name; an empty enName therefore still yields name.
     */
    fun getShowTitle(): String {
        return if (LanguageUtil.isEnLocal(ctxApp) && !TextUtils.isEmpty(enName))
            enName
        else
            name

    }
}
