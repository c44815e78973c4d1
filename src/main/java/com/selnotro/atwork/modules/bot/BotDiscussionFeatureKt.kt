/*
 * Builds the chat-detail entry for bot commands. It is identified by BOT_COMMAND_FEATURE_ID and
 * labelled with the localized bot_command string.
 */
@file:JvmName("BotDiscussionFeatureKt")

package com.selnotro.atwork.modules.bot

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.w6s.ctxApp

const val BOT_COMMAND_FEATURE_ID = "BOT_COMMAND_FEATURE_ID"

fun createBotChatDetailFeature(): ChatDetailFeature {
    val feature = ChatDetailFeature()
    feature.id = BOT_COMMAND_FEATURE_ID
    feature.name = ctxApp.getString(R.string.bot_command)
    feature.feature = "BotCommand"
    return feature
}
