/*
 * Finds bot mentions typed into an EditText and highlights them, and can also turn the typed text
 * into a bot id. A mention is written as "@", the bot's name and then a non-breaking space. Both
 * functions get each bot's name from getOptimumNameLocalSync.
 */
@file:JvmName("BotAt")

package com.selnotro.atwork.modules.bot

import android.widget.EditText
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.utils.TextViewHelper

fun checkInputBotAndHighlight(editText: EditText, botList: List<Bot>): Boolean {
    val context = editText.context
    val input = editText.text.toString()
    if (botList.isEmpty())
        return false
    // This is a quick exit, because every mention needs both the "@" and the trailing non-breaking
    // space.
    if (!input.contains("@") || !input.contains("\u00A0"))
        return false

    val highlightKeys = botList
        .map {
            it.getOptimumNameLocalSync(context)?.let { "@$it\u00A0" }
        }
        .filterNotNull()
        .filter { input.contains(it) }
    TextViewHelper.highlightKeys(editText, highlightKeys, R.color.skin_secondary)
    return highlightKeys.isNotEmpty()
}

/**
 * This matches the bare name, not the "@" form. The first matching bot in list order wins, and an
 * empty string means no bot matched.
 */
fun findBotIdByName(editText: EditText, botList: List<Bot>): String {
    val context = editText.context
    val input = editText.text.toString()
    return botList
        .filter {
            val optimumNameLocal = it.getOptimumNameLocalSync(context)
            input.contains(optimumNameLocal!!)
        }
        .let {
            if (it.isNotEmpty()) it[0].id else ""
        }
}
