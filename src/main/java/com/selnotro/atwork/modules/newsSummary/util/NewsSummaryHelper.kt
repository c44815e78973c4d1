/*
 * The message summaries come from their own chat (the news summary helper) and show in the
 * summary screen; chat histories leave them out.
 */
package com.selnotro.atwork.modules.newsSummary.util

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage

object NewsSummaryHelper {

    const val NEWS_SUMMARY_SESSION_ID = "news_summary_helper"

    /**
     * Takes the messages of the news summary helper out of the list.
     */
    @JvmStatic
    fun filtrateMessageList(messages: MutableList<ChatPostMessage>) {
        messages.removeAll { NEWS_SUMMARY_SESSION_ID == it.from }
    }
}
