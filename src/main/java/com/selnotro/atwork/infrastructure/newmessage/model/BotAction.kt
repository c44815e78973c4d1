/*
 * One button of a bot message: what to send back to the bot (action, values, headers) or which
 * URL to open, plus its own access-control block. Without its own block, the bearer's block
 * decides; without either, everyone may see and use it.
 */
package com.selnotro.atwork.infrastructure.newmessage.model

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage

data class BotAction(
    val id: String?,
    val type: String?,
    val name: String?,
    val action: String?,
    val values: Map<String, Any>?,
    val headers: Map<String, String>?,
    val url: Map<String, String>?,
    val permission: BotActionPermission?
) {

    private fun effectivePermission(bearer: BotActionBearer?): BotActionPermission? = permission ?: bearer?.permission

    fun visible(bearer: BotActionBearer?, loginUserId: String, loginUsername: String): Boolean {
        return effectivePermission(bearer)?.visible(loginUserId, loginUsername) ?: true
    }

    fun authorized(bearer: BotActionBearer?, loginUserId: String, loginUsername: String): Boolean {
        return effectivePermission(bearer)?.authorized(loginUserId, loginUsername) ?: true
    }

    fun getDenyAlert(bearer: BotActionBearer?): String? {
        return effectivePermission(bearer)?.denyAlert?.takeIf { it.isNotEmpty() }
    }

    /**
     * The URL to open for this action: the Android entry of the url map, else its default entry.
     * Null when the action is meant to be sent back to the bot.
     */
    fun getRouteUrl(chatPostMessage: ChatPostMessage): String? {
        val urlMap = url ?: return null
        return urlMap["android"]?.takeIf { it.isNotEmpty() }
            ?: urlMap["default"]?.takeIf { it.isNotEmpty() }
            ?: urlMap["url"]?.takeIf { it.isNotEmpty() }
    }
}
