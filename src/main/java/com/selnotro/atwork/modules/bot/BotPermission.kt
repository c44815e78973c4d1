/*
 * Bots split by whether they may act in the conversation (those not disabled first), and app
 * entries that stand in for a bot known only by id, icon and name.
 */
package com.selnotro.atwork.modules.bot

import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.model.bot.Bot

/** (the bots enabled in the conversation, the disabled ones), each in the list's order. */
fun List<Bot>.splitBotPermissionGroup(): Pair<List<Bot>, List<Bot>> = partition { !it.disabled }

/** Whether the entry is a bot's stand-in whose app details are not known. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun AppBundles.isBotIncompleteSubstitute(): Boolean = isBotIncompleteSubstitute()
