/*
 * Callbacks for a message popup: item clicks by module id, emoji picks and dismissal.
 */
package com.selnotro.atwork.modules.chat.inter

interface OnMessagePopupListener {
    fun onItemClick(moduleId: String)

    fun onEmojiClick(emoji: String)

    fun dismissing()
}
