/*
 * The kinds of content a search screen can look for; each kind gets its own result page.
 */
package com.selnotro.atwork.modules.search.model

enum class SearchContent {
    SEARCH_USER_W6S,
    SEARCH_USER_FEDERATION,
    SEARCH_CONTACT_WITH_BING,
    SEARCH_DISCUSSION_W6S,
    SEARCH_DISCUSSION_FEDERATION,
    SEARCH_DEPARTMENT,
    SEARCH_DEVICE,
    SEARCH_APP,
    SEARCH_BOT,
    SEARCH_BING,
    SEARCH_NOTE,
    SEARCH_MESSAGES_W6S,
    SEARCH_MESSAGES_FEDERATION
}
