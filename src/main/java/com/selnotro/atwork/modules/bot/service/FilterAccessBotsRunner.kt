/*
 * Filters the given bots through BotManager.filterAccessBots and passes the remaining list to the
 * callback.
 */
package com.selnotro.atwork.modules.bot.service

import com.selnotro.atwork.infrastructure.model.bot.Bot

internal class FilterAccessBotsRunner (
    private val bots: List<Bot>,
    private val block: (List<Bot>) -> Unit
) {

    suspend operator fun invoke() = block(BotManager.filterAccessBots(bots))
}
