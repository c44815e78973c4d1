/*
 * Emits a conversation's bots to a flow collector: first the locally stored list, then, only when
 * comboRemote is set, the list fetched from the server.
 */
package com.selnotro.atwork.modules.bot.service

import android.content.Context

import com.selnotro.atwork.infrastructure.model.bot.Bot

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<Bot>?>.queryConversationBotsOrNullFlow(
    participantId: String,
    context: Context,
    participantType: String,
    isOwnerOrAdmin: Boolean,
    comboRemote: Boolean
) {
    val localResult = BotManager.getConversationBotsLocalSync(participantId)
    this.emit(localResult)

    // Without comboRemote the flow ends after the local list, so collectors get exactly one value.
    if(!comboRemote) return
    val remoteResult = try {
            BotManager.queryBotsRemoteSuspend(
                context,
                participantId,
                participantType,
                isOwnerOrAdmin
            )
    } catch (e: Exception) {
        // A failed remote query emits null after the local list instead of throwing, so collectors
        // read null as failure.
        null
    }
    this.emit(remoteResult)
}
