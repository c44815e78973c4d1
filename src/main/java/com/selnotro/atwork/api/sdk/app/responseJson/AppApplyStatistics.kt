/*
 * Holds per-app counts of applying, approved and rejected applications read from JSON, plus names
 * for each language. The defaulted parameters give Gson a no-argument constructor, so absent
 * counts stay 0.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import android.text.TextUtils
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName
import com.w6s.CtxApp

data class AppApplyStatistics (

    @SerializedName("app_id")
    val appId: String = "",

    @SerializedName("applying_count")
    val applyingCount: Int = 0,

    @SerializedName("approved_count")
    val approvedCount: Int = 0,

    @SerializedName("domain_id")
    val domainId: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("en_name")
    val enName: String = "",

    @SerializedName("tw_name")
    val twName: String = "",

    @SerializedName("owner_id")
    val ownerId: String = "",

    @SerializedName("rejected_count")
    val rejectedCount: Int = 0
) {
/**
 * Returns enName when the locale check reports English and enName is non-empty, otherwise name.
 * twName is not read here.
 */
val showName: String
    get() {
        return if (LanguageUtil.isEnLocal(CtxApp) && !TextUtils.isEmpty(enName)) {
            enName
        } else {
            name
        }
    }

}
