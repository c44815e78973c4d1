/*
 * Resolves the Bot behind a received chat message according to who sent it. For a bot sender it
 * tries three sources in order: the conversation's locally stored bot, then a bot built from the
 * sending app, then a minimal bot built from the message's sender and receiver fields. An app
 * sender gives a bot only when the app is flagged as a robot. Any other sender gives null.
 */
@file:JvmName("MessageKt")

package com.selnotro.atwork.modules.bot

import android.content.Context
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.bot.BotInfo
import com.selnotro.atwork.infrastructure.model.bot.Target
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.app.deriveApp
import com.selnotro.atwork.modules.bot.service.BotManager

suspend fun ChatPostMessage.deriveBot(context: Context): Bot? {
    if (this.mFromType == ParticipantType.Bot) {
        val botLocalSync = BotManager.queryConversationBotLocal(context, this.to, this.from)
        if (botLocalSync != null) return botLocalSync

        val app = this.deriveApp(context)
        if (app != null) return app.toBot()

        // This is the last resort, so a bot sender always gets a non-null Bot.
        val botInfo = BotInfo(
            id = this.from,
            name = this.mMyName,
            avatar = this.mMyAvatar
        )
        val target = Target(
            id = this.to,
            domain = this.mToDomain,
            type = this.mToType.stringValue()
        )
        return Bot(
            botInfo = botInfo,
            target = target
        )
    } else if (this.mFromType == ParticipantType.App) {
        val app = this.deriveApp(context)
        return if (app?.mIsRobot == true) {
            app.toBot()
        } else null
    } else return null
}
