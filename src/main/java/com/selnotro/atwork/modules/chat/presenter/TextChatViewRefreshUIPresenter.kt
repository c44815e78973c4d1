/*
 * Fills a text chat bubble's content view with text chosen by the message's runtime type. Plain
 * text and rich text go through AutoLinkHelper, so links get the peer link color. Reference,
 * file-transfer and image annotation messages show only their reply or comment text. Any other
 * message falls back to its session title.
 */
package com.selnotro.atwork.modules.chat.presenter

import android.app.Activity

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.modules.chat.component.chat.definition.ITextChatView
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper
import com.selnotro.atwork.modules.chat.util.TextMsgHelper
import com.selnotro.atwork.modules.richtext.utils.JsonToRichTextUtil
import com.w6s.ctxApp

/**
 * Keeps the activity for resources and link spans, and hands the same view to the base presenter
 * while also using it for its own refresh.
 */
class TextChatViewRefreshUIPresenter(private val activity: Activity, private val textChatView: ITextChatView): IChatViewRefreshUIPresenter<ChatPostMessage>(textChatView) {

    override fun refreshItemView(chatPostMessage: ChatPostMessage) {
        // The first matching branch wins, and the else branch covers every message type not
        // listed, so the content view is always overwritten.
        when (chatPostMessage) {
            is TextChatMessage -> textChatView.contentView().apply {
                text = AutoLinkHelper.getInstance().getSpannableString(activity, "", chatPostMessage, textChatView.contentView(), TextMsgHelper.getShowText(chatPostMessage.text), activity.resources.getColor(R.color.peer_link), false)
            }
            is ReferenceMessage -> {
                textChatView.contentView().text =  TextMsgHelper.getShowText(chatPostMessage.reply)

            }
            is AnnoFileTransferChatMessage -> {
                val msg = chatPostMessage
                textChatView.contentView().text =  TextMsgHelper.getShowText(msg.comment)

            }
            is AnnoImageChatMessage -> {
                // When StringUtils.isEmpty reports the comment empty, the bubble shows a fixed
                // image placeholder instead of blank text.
                if (!StringUtils.isEmpty(chatPostMessage.comment)) {
                    textChatView.contentView().text =  TextMsgHelper.getShowText(chatPostMessage.comment)
                } else {
                    textChatView.contentView().text =  "[图片]"
                }
            }
            is RichTextChatMessage -> {
                // The rich-text JSON is first reduced to a simplified string using the content
                // view. That string then goes through the same auto-link step as plain text.
                val simplifyText = JsonToRichTextUtil.showSimpleRichTextView(chatPostMessage.text, textChatView.contentView(), true)
                textChatView.contentView().text = AutoLinkHelper.getInstance().getSpannableString(activity, "", chatPostMessage, textChatView.contentView(), simplifyText, ctxApp.resources.getColor(R.color.peer_link), false)
            }

            else -> {
                // Unlisted message types show their session title as plain text, with no link
                // styling.
                textChatView.contentView().text = chatPostMessage.getSessionShowTitle()
            }
        }
    }
}
