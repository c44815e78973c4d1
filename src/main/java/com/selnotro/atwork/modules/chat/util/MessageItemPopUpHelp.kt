/*
 * The entries of a message's pop-up menu (their shown names double as their keys) and which of
 * them a message gets: copy for text, recall for my own recent message, forward for what can be
 * sent on, and so on.
 */
package com.selnotro.atwork.modules.chat.util

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.chat.RejectChatMessage
import com.selnotro.atwork.infrastructure.model.chat.SystemChatMessage
import com.selnotro.atwork.infrastructure.model.chat.VoipChatMessage
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.w6s.ctxApp

object MessageItemPopUpHelp {

    /**
     * A message may be recalled for this long after it was sent.
     */
    const val UNDO_TIME_LIMIT = 2 * 60 * 1000L

    @JvmField
    val COPY_ITEM: String = ctxApp.getString(R.string.copy)

    @JvmField
    val SELECT_ALL_ITEM: String = ctxApp.getString(R.string.select_all)

    @JvmField
    val FORWARDING_ITEM: String = ctxApp.getString(R.string.forwarding_item)

    @JvmField
    val FAVORITE_ITEM: String = ctxApp.getString(R.string.favorite)

    @JvmField
    val DELETE_ITEM: String = ctxApp.getString(R.string.delete)

    @JvmField
    val UNDO_ITEM: String = ctxApp.getString(R.string.recall)

    @JvmField
    val REFERENCE_ITEM: String = ctxApp.getString(R.string.reply)

    @JvmField
    val MULTI_SELECT_ITEM: String = ctxApp.getString(R.string.multi_select)

    @JvmField
    val PIN_ITEM: String = ctxApp.getString(R.string.pin)

    @JvmField
    val UNPIN: String = ctxApp.getString(R.string.unpin)

    @JvmField
    val PIN_JUMP_TO_CHAT: String = ctxApp.getString(R.string.pin_jump_to_chat)

    @JvmField
    val PIN_JUMP_NEW_CHAT: String = ctxApp.getString(R.string.pin_jump_new_chat)

    @JvmField
    val READ_ALOUD_ITEM: String = ctxApp.getString(R.string.read_aloud)

    @JvmField
    val TRANSLATE_ITEM: String = ctxApp.getString(R.string.chat_msg_translate)

    @JvmStatic
    fun getTextSelectPopItems(): Array<String> = arrayOf(COPY_ITEM, SELECT_ALL_ITEM, FORWARDING_ITEM, FAVORITE_ITEM)

    /**
     * Text that may be copied but not sent on (a service's special message).
     */
    @JvmStatic
    fun getSpecialTextSelectPopItems(): Array<String> = arrayOf(COPY_ITEM, SELECT_ALL_ITEM)

    @JvmStatic
    fun hasCopyItem(message: ChatPostMessage): Boolean {
        return message is TextChatMessage || message is RichTextChatMessage || message is ReferenceMessage
    }

    /**
     * Whether the message may be sent on: not taken back or burning, really sent, and of a kind
     * that means something elsewhere.
     *
     * @param single forwarded on its own (a voice may only go alone)
     * @param multiSelect picked among several
     */
    @JvmStatic
    fun canForward(message: ChatPostMessage?, single: Boolean, multiSelect: Boolean): Boolean {
        message ?: return false
        if (message.isUndo || message.isBurn) {
            return false
        }
        if (message.isMyMessage && ChatStatus.Sended != message.chatStatus) {
            return false
        }
        if (message is SystemChatMessage || message is RejectChatMessage || message is VoipChatMessage || message is RedEnvelopeChatMessage || message is BingPostMessage) {
            return false
        }
        if (message is VoiceChatMessage && !single && multiSelect) {
            return false
        }
        return true
    }

    /** Whether the menu offers the emoji row: a message really sent, not taken back or burning. */
    @JvmStatic
    fun canReact(message: ChatPostMessage): Boolean =
        !message.isUndo && !message.isBurn && !(message.isMyMessage && ChatStatus.Sended != message.chatStatus)

    /**
     * The menu a long press on a message in the chat opens.
     */
    @JvmStatic
    fun getChatItemPopItems(message: ChatPostMessage, session: Session): Array<String> {
        val items = ArrayList<String>()
        if (hasCopyItem(message)) {
            items.add(COPY_ITEM)
            items.add(SELECT_ALL_ITEM)
        }
        if (canForward(message, true, false)) {
            items.add(FORWARDING_ITEM)
        }
        if (!message.isUndo && !message.isBurn && ChatStatus.Sended == message.chatStatus) {
            items.add(REFERENCE_ITEM)
        }
        if (canForward(message, true, false)) {
            items.add(FAVORITE_ITEM)
        }
        if (message.isMyMessage && ChatStatus.Sended == message.chatStatus && !message.isUndo
                && System.currentTimeMillis() - message.deliveryTime < UNDO_TIME_LIMIT) {
            items.add(UNDO_ITEM)
        }
        if (session.isW6sDiscussionType || session.isW6sUserType) {
            items.add(PIN_ITEM)
        }
        if (message is TextChatMessage && !message.isMyMessage) {
            items.add(READ_ALOUD_ITEM)
        }
        // a text is translated by the translator the domain set up
        if (message is TextChatMessage && null != com.selnotro.translate.Translator.getInstance().translator) {
            items.add(TRANSLATE_ITEM)
        }
        items.add(MULTI_SELECT_ITEM)
        items.add(DELETE_ITEM)
        return items.toTypedArray()
    }
}
