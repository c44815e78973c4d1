/*
 * String keys for bot local broadcast actions and their intent extras.
 */
package com.selnotro.atwork.modules.bot.event

object BotEvent {

    const val ACTION_BOT_CHANGED = "ACTION_BOT_CHANGED"
    const val DATA_BOTS_CHANGED = "DATA_BOTS_CHANGED"

    const val DATA_WEBHOOK_ADD_CONFIRM = "DATA_WEBHOOK_ADD_CONFIRM"
}
