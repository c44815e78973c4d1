/*
 * Reply model that reads a mutable list of Bot objects from "result". Because Gson fills fields by
 * reflection, a missing key leaves it null.
 */
package com.selnotro.atwork.api.sdk.bot.model

import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class QueryBotListResponse(
    /**
     * bot 列表
     */
    @SerializedName("result")
    val result: MutableList<Bot>
): BasicResponseJSON()
