/*
 * Gson body carrying the decision type and reason for processing one application.
 */
package com.selnotro.atwork.modules.appStore.model

import com.google.gson.annotations.SerializedName

class ApplyAppOpsReq(
        // 审批类型
        @SerializedName("ops")
        val ops: String = "",

        // 申请理由
        @SerializedName("reason")
        val reason: String = ""
)
