/*
 * Holds the JSON body for adding a bot to a conversation. remoteAddConversationBotSync serializes
 * it with JsonUtil.toJson, and SerializedName maps each property to its snake_case key.
 */
package com.selnotro.atwork.api.sdk.bot.model

import com.selnotro.atwork.infrastructure.model.bot.BotSecuritySettings
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so callers may set only the fields they need.
 */
data class AddBotRequest(

    @SerializedName("id")
    var id: String? = null,
    @SerializedName("owner")
    var ownerData: OwnerData? = null,
    @SerializedName("security_settings")
    var securitySettings: BotSecuritySettings? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("en_name")
    var enName: String? = null,
    @SerializedName("tw_name")
    var twName: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("type")
    var type: String? = null
)
