package com.selnotro.atwork.api.sdk.bot.model

import com.google.gson.annotations.SerializedName

/**
 * 获取bot commands列表接口请求参数
 *
 */
data class QueryBotCommandsRequest(
    /**
     * 应用ID数组
     */
    @SerializedName("app_ids")
    var appIds: MutableList<String> = mutableListOf()
)
