/*
 * Holds the result of turning JSON into rich-text JSON: the text, the mentioned users, an at-all
 * flag and an optional bot.
 */
package com.selnotro.atwork.modules.richtext.utils

import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo

data class JsonToRichTextJsonResult(
        val jsonText: String,
        val atList: ArrayList<UserHandleInfo>,
        val isAtAll: Boolean,
        val atBot: Bot? = null
)
