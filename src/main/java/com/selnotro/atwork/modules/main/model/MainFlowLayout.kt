/*
 * Names the places where main-flow entries are laid out, and each place reports through itemCount
 * how many entries it holds.
 */
package com.selnotro.atwork.modules.main.model

enum class MainFlowLayout {
    ABOVE_CHAT_LIST {
        override fun itemCount() = 4
    },

    SEARCH_BAR {
        override fun itemCount() = 1
    },

    IN_TITLE_BAR_W6S {
        override fun itemCount() = 3
    },

    IN_TITLE_BAR_FEDERATION {
        override fun itemCount() = 2
    },

    IN_CHAT_LIST_POPUP_MORE {
        // This returns -1 rather than a count, so callers that use itemCount as a size must handle
        // the negative value.
        override fun itemCount(): Int = -1
    },

    IN_CONTACT_LIST_POPUP_MORE {
        override fun itemCount(): Int = -1
    },;

    abstract fun itemCount(): Int

}
