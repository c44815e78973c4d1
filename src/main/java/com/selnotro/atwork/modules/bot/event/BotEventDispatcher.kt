/*
 * Sends in-process broadcasts through LocalBroadcastManager, so only receivers registered in this
 * app process get bot-list changes and webhook-add confirmations.
 */
package com.selnotro.atwork.modules.bot.event

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnotro.atwork.infrastructure.model.bot.Bot

object BotEventDispatcher {

    fun dispatchBotChangeEvent(context: Context, bots: List<Bot>) {
        val intent = Intent(BotEvent.ACTION_BOT_CHANGED)
        // Orders bots by newest modifyTime first inside an ArrayList, e.g. times 5, 9, 7 arrive as
        // 9, 7, 5.
        intent.putExtra(BotEvent.DATA_BOTS_CHANGED, ArrayList(
            bots.sortedByDescending {
                it.modifyTime
            }
        ))

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun dispatchWebhookAddConfirmEvent(context: Context) {
        // The extra-key constant serves as the action here, so receivers must filter on it; no
        // payload is attached.
        val intent = Intent(BotEvent.DATA_WEBHOOK_ADD_CONFIRM)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
