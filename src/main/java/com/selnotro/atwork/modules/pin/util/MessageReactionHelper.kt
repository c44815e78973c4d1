/*
 * Keeps a chat item's reaction strip in step with the message's reaction list, switching the text
 * background, the root padding and the strip's visibility together. When there are real reactions,
 * a "more" marker entry is kept at the end of the list before the strip is told to redraw.
 */
package com.selnotro.atwork.modules.pin.util

import android.view.View
import androidx.core.content.ContextCompat
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessage
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView
import com.w6s.ctxApp

/**
 * 刷新 message 的 reaction 数据显示
 *
 */

fun refreshMessageReaction(iMessageReactionView: IReactionMessageView, message: ChatPostMessage) {

    var vMessageReactionParent  =  iMessageReactionView.vMessageReaction()
    val vRootView = iMessageReactionView.vItemRootView()
    val vMessageText = iMessageReactionView.vItemSubView()
    // With no reactions the item falls back to a transparent background, zero padding and a hidden
    // strip.
    if (message.messageReactions.isEmpty()) {
        vMessageText?.background =
            ContextCompat.getDrawable(ctxApp, R.drawable.bg_transparent_shape)
        vRootView?.setPadding(0,0,0,0)
        vMessageReactionParent.visibility = View.GONE
    } else {
        // A marker in first place means no real reaction comes before it, so the list is emptied
        // and the item is shown exactly like the empty case.
        if (message.messageReactions.first().sticker == "IconMorePopup") {
            message.messageReactions.clear()
            vMessageText?.background =
                ContextCompat.getDrawable(ctxApp, R.drawable.bg_transparent_shape)
            vRootView?.setPadding(0,0,0,0)
            vMessageReactionParent.visibility = View.GONE
        } else {
            // 末尾补上 "更多" 按钮项
            message.messageReactions.firstOrNull {
                it.sticker == "IconMorePopup"
            } ?: run {
                message.messageReactions.add(ReactionMessage(sticker = "IconMorePopup"))
            }
            vMessageReactionParent.visibility = View.VISIBLE
            vMessageText?.background =
                ContextCompat.getDrawable(ctxApp, R.drawable.skin_shape_right_deep_text_bg)
            vRootView?.setPadding(12.dp2px, 12.dp2px, 12.dp2px, 12.dp2px)
            // This runs last, after the list already holds the marker, so the strip draws the
            // reactions plus the "more" item.
            vMessageReactionParent.updateMessageReaction(iMessageReactionView, message)
        }
    }
}
