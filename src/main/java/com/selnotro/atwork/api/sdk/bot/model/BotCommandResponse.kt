/*
 * Reply model that reads a list of BotCommandBearer items from the "result" key, alongside the
 * fields inherited from BasicResponseJSON.
 */
package com.selnotro.atwork.api.sdk.bot.model

import com.selnotro.atwork.infrastructure.model.bot.BotCommandBearer
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class BotCommandResponse(
    /**
     * bot 指令列表
     */
    @SerializedName("result")
    val result: List<BotCommandBearer>
): BasicResponseJSON()
