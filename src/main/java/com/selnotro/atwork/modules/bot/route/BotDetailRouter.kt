/*
 * Opens the app detail screen for a bot, resolving its app bundle inside a coroutine;
 * checkRouteDetail first recovers the bot from a chat message and passes that message along as the
 * source context.
 */
package com.selnotro.atwork.modules.bot.route

import android.content.Context

import com.w6s.getCoroutineScope
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.toSourceContext
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.appStore.ui.activity.AppDetailActivity
import com.selnotro.atwork.modules.bot.deriveApp
import com.selnotro.atwork.modules.bot.deriveBot
import com.selnotro.atwork.modules.bot.toAppBundle

import kotlinx.coroutines.launch

fun routeDetail(context: Context, bot: Bot, conversationContext: SourceContext? = null) {
    context.getCoroutineScope().launch {
        val app = bot.deriveApp(context)
        // Prefers the bundle of the app derived from the bot; otherwise builds one from the bot
        // itself.
        val mainBundle = app?.mainBundle ?: bot.toAppBundle()

        AppDetailActivity.startActivity(context, mainBundle!!, bot, conversationContext)
    }
}

fun checkRouteDetail(context: Context, sourceAppMessage: ChatPostMessage) {
    context.getCoroutineScope().launch {
        // Quietly does nothing when the message yields no bot.
        val bot = sourceAppMessage.deriveBot(context) ?: return@launch
        routeDetail(context, bot, sourceAppMessage.toSourceContext())
    }
}
