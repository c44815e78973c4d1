/*
 * Told when a row of the bot list asks to add its bot, take it off, or create a webhook bot.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import com.selnotro.atwork.infrastructure.model.bot.Bot

interface ItemBotClick {
    fun addBot(bot: Bot, position: Int)

    fun removeBot(bot: Bot, position: Int)

    fun addWebhookBot(bot: Bot, position: Int)
}
