/*
 * Tells the callback whether the bot id is among all accessible bot apps, and also returns that
 * boolean.
 */
package com.selnotro.atwork.modules.bot.service

internal class IsBotAccessibleRunner(
    private val botId: String,
    private val block: (Boolean) -> Unit
) {

    suspend operator fun invoke() = BotManager.queryAllAccessBotAppsSuspend().any { botId == it.id }.apply(block)
}
