/*
 * Converts an App into a Bot so that robot apps can be handled wherever a Bot is expected. The
 * extension only delegates to appToBot, which copies the id, owner, avatar and localized title.
 */
@file:JvmName("AppKt")

package com.selnotro.atwork.modules.bot

import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.bot.BotInfo
import com.selnotro.atwork.infrastructure.model.bot.BotOwner
import com.w6s.ctxApp

fun App.toBot(): Bot {
    return appToBot(this)
}

fun appToBot(app: App): Bot {
    val ownerInfo = BotOwner()
    ownerInfo.ownerDomain = app.domainId
    ownerInfo.ownerId = app.ownerId

    val botInfo = BotInfo()
    botInfo.id = app.mAppId
    botInfo.avatar = app.mAvatar
    // When the app's own avatar is empty, the main bundle's avatar is used instead, which can
    // leave it null.
    if (app.mAvatar.isEmpty()) {
        botInfo.avatar = app.mainBundle?.avatar
    }
    botInfo.name = app.getTitleI18n(ctxApp)
    botInfo.owner = ownerInfo

    val bot = Bot(null, null, null, null, botInfo, null, null, 0, false, 0L, 0L)
    bot.sourceApp = app
    return bot
}
