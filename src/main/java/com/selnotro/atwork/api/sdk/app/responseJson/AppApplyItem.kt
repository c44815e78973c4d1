/*
 * Models one app application record read from JSON through Gson's SerializedName keys, with
 * applicant, approval and timing fields, and derives a display name for the current language.
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor, and
 * keys missing from the response keep the empty string or -1 shown here.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import android.text.TextUtils
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName
import com.w6s.CtxApp

data class AppApplyItem(

    @SerializedName("app_id")
    val appId: String = "",

    @SerializedName("app_name")
    val appName: String = "",

    @SerializedName("app_en_name")
    val appEnName: String = "",

    @SerializedName("app_tw_name")
    val appTwName: String = "",

    @SerializedName("applicant_code")
    val applicantCode: String = "",

    @SerializedName("applicant_name")
    val applicantName: String = "",

    @SerializedName("applicant_path")
    val applicantPath: String = "",

    @SerializedName("applicant_user_id")
    val applicantUserId: String = "",

    @SerializedName("create_time")
    val createTime: Long = -1,

    @SerializedName("domain_id")
    val domainId: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("modify_time")
    val modifyTime: Long = -1,

    @SerializedName("owner_id")
    val ownerId: String = "",

    @SerializedName("status")
    val status: String = "",

    @SerializedName("approval_user_id")
    val approvalUserId: String = "",

    @SerializedName("approval_name")
    val approvalName: String = "",

    @SerializedName("approval_time")
    val approvalTime: Long = -1,

    @SerializedName("approval_remark")
    val approvalRemark: String = "",

    @SerializedName("applicant_path_name")
    val applicantPathName: String= "",

    @SerializedName("reason")
    val reason: String = ""
    
) {
/**
 * Uses appEnName only when the locale check reports English and appEnName is non-empty. Otherwise
 * it falls back to appName, so an English user whose appEnName is "" sees appName.
 */
val showAppName: String
    get() {
        return if (LanguageUtil.isEnLocal(CtxApp) && !TextUtils.isEmpty(appEnName)) {
            appEnName!!
        } else {
            appName!!
        }
    }

}
