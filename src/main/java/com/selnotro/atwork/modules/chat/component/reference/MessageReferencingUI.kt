/*
 * Builds the small preview shown for a message that another message references.
 * getMessageReferencingUIType maps the message's class, and some of its fields, to a
 * MessageReferencingUIType. generateMessageReferencingViewCore turns that type into a matching
 * view and fills it with the message. generateMessageReferencingViewHolder puts that view beside a
 * divider bar in a horizontal row and returns all three views.
 */
package com.selnotro.atwork.modules.chat.component.reference

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinDrawable
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage
import com.selnotro.atwork.infrastructure.utils.extension.dp2px

/**
 * Builds new views on every call; the holder keeps direct handles so callers can reach the divider
 * or core later.
 */
fun generateMessageReferencingViewHolder(context: Activity, messageReferencing: ChatPostMessage): MessageReferencingHolder {
    val vCore = generateMessageReferencingViewCore(context, messageReferencing)
    // A bar 2dp wide that stretches to the row's height, with 5dp of space before the content.
    val vDivider = View(context).apply {
        layoutParams = LinearLayout.LayoutParams(2f.dp2px, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            rightMargin = 5f.dp2px
        }

        background = R.color.skin_color_bbc2c5.toSkinDrawable(context)
    }

    // The row is full width and wraps its height, so it is as tall as the core view; the divider
    // is added first, so it sits at the start.
    val vRoot =  LinearLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.HORIZONTAL
        addView(vDivider)
        addView(vCore)
    }

    return MessageReferencingHolder(vRoot, vDivider, vCore)
}

/**
 * A when takes its first matching branch, so a narrower class check must stay above a broader one
 * to win; unlisted classes fall back to TEXT.
 */
fun getMessageReferencingUIType(messageReferencing: ChatPostMessage) =
    when (messageReferencing) {
        is VoiceChatMessage -> MessageReferencingUIType.VOICE
        is AnnoFileTransferChatMessage -> if (TextUtils.isEmpty(messageReferencing.comment)) {
            MessageReferencingUIType.FILE
        } else {
            MessageReferencingUIType.TEXT
        }

        is FileTransferChatMessage -> MessageReferencingUIType.FILE
        is MicroVideoChatMessage -> MessageReferencingUIType.MICRO_VIDEO
        is MultipartChatMessage -> MessageReferencingUIType.MULTIPART
        is StickerChatMessage -> MessageReferencingUIType.STICKER
        is ShareChatMessage -> when {
            // shareType is compared with each ShareType's string form ignoring case, so "link" and
            // "LINK" both give SHARE_LINK; null or unmatched values give TEXT.
            ShareChatMessage.ShareType.BusinessCard.toString().equals(messageReferencing.shareType, true) -> MessageReferencingUIType.BUSINESS_CARD
            ShareChatMessage.ShareType.Link.toString().equals(messageReferencing.shareType, true) -> MessageReferencingUIType.SHARE_LINK
            ShareChatMessage.ShareType.Loc.toString().equals(messageReferencing.shareType, true) -> MessageReferencingUIType.LOCATION
            else -> MessageReferencingUIType.TEXT
        }
        is ImageChatMessage -> when {
            messageReferencing.isGif -> MessageReferencingUIType.GIF
            else -> MessageReferencingUIType.IMAGE
        }
        is RichTextChatMessage -> MessageReferencingUIType.RICH_TEXT
        is DocChatMessage -> MessageReferencingUIType.DOC
        else -> MessageReferencingUIType.TEXT
    }

fun generateMessageReferencingViewCore(context: Activity, messageReferencing: ChatPostMessage): View {
    val messageReferencingUIType = getMessageReferencingUIType(messageReferencing)

    // This when over the enum has no else, so each new MessageReferencingUIType constant needs a
    // branch here.
    val iRefreshReferencingView = when (messageReferencingUIType) {
        MessageReferencingUIType.TEXT -> TextMessageReferencingView(context)
        MessageReferencingUIType.VOICE -> VoiceMessageReferencingView(context)
        MessageReferencingUIType.FILE -> FileMessageReferencingView(context)
        MessageReferencingUIType.MICRO_VIDEO -> MicroVideoMessageReferencingView(context)
        MessageReferencingUIType.MULTIPART -> MultipartMessageReferencingView(context)
        MessageReferencingUIType.STICKER -> StickerMessageReferencingView(context)
        MessageReferencingUIType.BUSINESS_CARD -> BusinessCardMessageReferencingView(context)
        MessageReferencingUIType.SHARE_LINK -> ShareLinkMessageReferencingView(context)
        MessageReferencingUIType.LOCATION -> LocationMessageReferencingView(context)
        MessageReferencingUIType.GIF -> GifMessageReferencingView(context)
        MessageReferencingUIType.IMAGE -> ImageMessageReferencingView(context)
        MessageReferencingUIType.RICH_TEXT -> RichTextMessageReferencingView(context)
        MessageReferencingUIType.DOC -> DocMessageReferencingView(context)
    }

    // The check can only see the erased interface, so the cast is unchecked; the pairing done by
    // getMessageReferencingUIType keeps each view receiving its own kind of message, and views
    // outside the interface are returned unfilled.
    if (iRefreshReferencingView is IRefreshReferencingView<*>) {
        @Suppress("UNCHECKED_CAST")
        (iRefreshReferencingView as IRefreshReferencingView<ChatPostMessage>).refreshUI(messageReferencing)
    }

    return iRefreshReferencingView
}
