/*
 * Watches what the user types for a web address: when the text is a single link, the screen is
 * told so it can offer the link as a card; when it stops being one, the offer goes.
 */
package com.selnotro.atwork.modules.chat.util

import android.content.Context
import android.util.Patterns

object LinkTranslatingHelper {

    interface LinkMatchListener {
        fun onLinkMatched(url: String)

        fun onLinkNotMatched()
    }

    /**
     * The text's address, when the whole (trimmed) text is one.
     */
    @JvmStatic
    fun matchLink(text: String?): String? {
        val trimmed = text?.trim() ?: return null
        if (trimmed.isEmpty() || trimmed.contains(' ')) {
            return null
        }
        return if (Patterns.WEB_URL.matcher(trimmed).matches()) trimmed else null
    }

    @JvmStatic
    fun handleLinkMatch(context: Context, text: String?, listener: LinkMatchListener?) {
        listener ?: return
        val url = matchLink(text)
        if (null == url) {
            listener.onLinkNotMatched()
        } else {
            listener.onLinkMatched(url)
        }
    }
}
