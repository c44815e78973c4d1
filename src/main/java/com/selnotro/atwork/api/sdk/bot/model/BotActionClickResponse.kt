/*
 * Reply model that adds an ack_id to the fields inherited from BasicResponseJSON.
 */
package com.selnotro.atwork.api.sdk.bot.model

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

/**
 * Gson sets ackId by reflection, so if the ack_id key is absent the field stays null despite its
 * non-null type.
 */
data class BotActionClickResponse(
    /**
     * ack id
     */
    @SerializedName("ack_id"
    )
    val ackId: String
): BasicResponseJSON()
