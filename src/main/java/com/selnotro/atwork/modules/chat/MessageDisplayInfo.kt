/*
 * Carries a chat message plus the optional title and avatar views to fill; the nested builder
 * backs displayMessageInfo's lambda form.
 */
package com.selnotro.atwork.modules.chat

import android.widget.ImageView
import android.widget.TextView

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage

data class MessageDisplayInfo(
    val message: ChatPostMessage,
    val tvTitle: TextView? = null,
    var ivAvatar: ImageView? = null
) {
    class MessageDisplayInfoBuild {
        /**
         * Must be assigned before build(), which otherwise throws on reading it.
         */
        lateinit var message: ChatPostMessage
        var tvTitle: TextView? = null
        var ivAvatar: ImageView? = null

        fun build(): MessageDisplayInfo {
            return MessageDisplayInfo(message, tvTitle, ivAvatar)
        }
    }
}
