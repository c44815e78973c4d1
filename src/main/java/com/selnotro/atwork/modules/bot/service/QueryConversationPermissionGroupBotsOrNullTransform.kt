/*
 * Splits a bot list into bots whose id matches some circle app id and the rest, returned as a
 * pair; a null botList yields two nulls.
 */
package com.selnotro.atwork.modules.bot.service

import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.bot.Bot

internal fun queryConversationPermissionGroupBotsOrNullTransform(
    botList: List<Bot>?,
    circleBots: List<App>
): Pair<List<Bot>?, List<Bot>?> {
    val permissionedBots = botList?.filter {
        circleBots.any { circleBot -> circleBot.id == it.id }
    }
    // The copy starts with every bot and loses each matched one, so the unmatched bots keep their
    // original order.
    val unauthorizedBots = botList?.toMutableList()
    for (bot in botList ?: listOf()) {
        for (circleBot in circleBots) {
            if (circleBot.id == bot.id) {
                unauthorizedBots?.remove(bot)
            }
        }
    }
    return Pair(permissionedBots, unauthorizedBots?.toList())
}
