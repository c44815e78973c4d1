/*
 * Checks whether a bot id belongs to a conversation's bots and passes the answer to the callback.
 * A null bot list counts as empty, so the answer is false.
 */
package com.selnotro.atwork.modules.bot.service

import android.content.Context

internal class IsConversationBotLegalRunner(
    private val context: Context,
    private val participantId: String,
    private val participantType: String,
    private val block: (Boolean) -> Unit,
    private val botId: String
) {

    suspend operator fun invoke() = BotManager.queryConversationBotsOrNullSuspend(context, participantId, participantType).orEmpty().any { botId == it.id }.apply(block)
}
