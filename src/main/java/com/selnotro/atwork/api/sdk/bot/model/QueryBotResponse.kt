/*
 * Reply model that reads a single Bot from the "result" key, together with the fields inherited
 * from BasicResponseJSON.
 */
package com.selnotro.atwork.api.sdk.bot.model

import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class QueryBotResponse(
    /**
     * bot 对象
     */
    @SerializedName("result")
    val result: Bot
): BasicResponseJSON()
