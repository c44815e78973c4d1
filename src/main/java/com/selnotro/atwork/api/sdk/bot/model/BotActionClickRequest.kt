/*
 * Holds the fields of a rich_action request for a bot: the bot, the recipient and its type, the
 * action and its ID, key-value lists for values and headers, and the conversation participants.
 * Gson reads and writes each field under the snake_case key in its @SerializedName, not under the
 * Kotlin property name.
 */
package com.selnotro.atwork.api.sdk.bot.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a caller can build an empty instance and set
 * only what applies. By default Gson leaves null fields out of the JSON it writes.
 */
data class BotActionClickRequest(
    /**
     * 机器人唯一 ID
     */
    @SerializedName("bot_id")
    var botId: String? = null,


    /**
     * rich_action 接收方
     */
    @SerializedName("recipient_id")
    var recipientId: String? = null,

    /**
     * user. 用户；group. 群
     */
    @SerializedName("recipient_type")
    var recipientType: String? = null,

    /**
     * rich_action 的请求方法
     */
    @SerializedName("action")
    var action: String? = null,

    /**
     * rich_action 的唯一 ID
     */
    @SerializedName("action_id")
    var actionId: String? = null,

    /**
     * rich_action 的请求 value
     */
    @SerializedName("values")
    var values: List<KeyValue>? = null,

    /**
     * 预留字段, 备选参数
     */
    @SerializedName("headers")
    var headers: List<KeyValue>? = null,

    /**
     * 会话关联人，不包含会话拥有者，且只有 chatBot 聊天时有效
     */
    @SerializedName("conversation_participants")
    var conversationParticipants: MutableList<String>? = null
)
