/*
 * Asks the server to reset the given bot for the conversation in conversationContext and returns
 * the Bot that call gives back, with no local store or cache update.
 */
package com.selnotro.atwork.modules.bot.service

import android.content.Context

import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.data.remote.remoteResetConversionBotSync

internal class ResetWebhookAction(
    private val conversationContext: SourceContext,
    private val context: Context,
    private val botId: String
) : () -> Bot {
    override fun invoke(): Bot {
        // A null sourceId or participant type throws NullPointerException before any request is
        // made.
        return remoteResetConversionBotSync(
            context,
            conversationContext.sourceId!!,
            conversationContext.sourceParticipantType?.stringValue()!!,
            botId
        )
    }
}
