/*
 * Request body that names a single bot by its bot_id.
 */
package com.selnotro.atwork.api.sdk.bot.model

import com.google.gson.annotations.SerializedName

data class DeleteBotRequest(
    /**
     * 机器人唯一 ID
     */
    @SerializedName("bot_id")val botId: String
) {
}
