/*
 * Gson request body for applying for app access; the fields default to empty strings, so unset
 * ones are sent empty rather than omitted.
 */
package com.selnotro.atwork.modules.appStore.model

import com.google.gson.annotations.SerializedName

class ApplyAccessAppReq(
        // 申请理由
        @SerializedName("reason")
        var reason: String = "",

        // 应用权限id
        @SerializedName("entry_id")
        var entryId: String = "",

        // 用户权限code
        @SerializedName("code")
        var code: String = "",

        // 申请操作权限路径
        @SerializedName("path")
        var path: String = "",

        // 申请单位名称
        @SerializedName("path_name")
        var pathName: String = ""
)
