/*
 * Gson body for handling several access applications at once: one ops value and one reason apply
 * to every listed application id.
 */
package com.selnotro.atwork.modules.appStore.model

import com.google.gson.annotations.SerializedName

class ApplyAllOpsReq(
        // 应用权限ids
        @SerializedName("application_ids")
        val applicationIds: List<String> = ArrayList(),

        // 审批类型
        @SerializedName("ops")
        val ops: String = "",

        // 申请理由
        @SerializedName("reason")
        val reason: String = ""
)
