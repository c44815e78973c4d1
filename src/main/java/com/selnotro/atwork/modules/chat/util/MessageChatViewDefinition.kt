/*
 * The kinds of row the chat list draws, one code per kind and side (LEFT for a message someone
 * else sent, RIGHT for mine), and which kind a message gets. A reply that quotes a message is
 * drawn by the kind of what it quotes; a quoted text or rich text uses the text rows, which can
 * show a quote. Undone and burned messages have rows of their own whatever they held.
 */
package com.selnotro.atwork.modules.chat.util

import com.selnotro.atwork.infrastructure.model.chat.MeetingNoticeChatMessage
import com.selnotro.atwork.infrastructure.model.chat.RedEnvelopeRollbackNoticeChatMessage
import com.selnotro.atwork.infrastructure.model.chat.RejectChatMessage
import com.selnotro.atwork.infrastructure.model.chat.SystemChatMessage
import com.selnotro.atwork.infrastructure.model.chat.VoipChatMessage
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingTextMessage
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingVoiceMessage
import com.selnotro.atwork.infrastructure.newmessage.post.calendar.CalendarTextMessage
import com.selnotro.atwork.infrastructure.newmessage.post.calendar.SchedulesTextMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TaskTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoticeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage

object MessageChatViewDefinition {

    /**
     * Codes 0 to 11 are one code for both sides; SYSTEM is also what getViewType returns for any
     * message class it does not list.
     */
    const val SYSTEM = 0
    const val UNDO = 1
    const val HISTORY_DIVIDER = 2
    const val TEMPLATE = 3
    const val SINGLE_ARTICLES = 4
    const val MULTI_ARTICLES = 5
    const val MEETING_NOTICE = 6
    const val RED_ENVELOPE_NOTICE = 7
    const val RED_ENVELOPE_ROLLBACK_NOTICE = 8
    const val CALENDAR_TEXT_NOTICE = 9
    const val SCHEDULE_TEXT_NOTICE = 10
    const val REJECT = 11

    /**
     * From here to 69 each kind is a pair whose RIGHT code is even and whose LEFT code is the next
     * odd number, for example RIGHT_TEXT 20 and LEFT_TEXT 21.
     */
    const val RIGHT_TEXT = 20
    const val LEFT_TEXT = 21
    const val RIGHT_IMAGE = 22
    const val LEFT_IMAGE = 23
    const val RIGHT_GIF = 24
    const val LEFT_GIF = 25
    const val RIGHT_STICKER = 26
    const val LEFT_STICKER = 27
    const val RIGHT_VOICE = 28
    const val LEFT_VOICE = 29
    const val RIGHT_FILE = 30
    const val LEFT_FILE = 31
    const val RIGHT_BURN = 32
    const val LEFT_BURN = 33
    const val RIGHT_SHARE_LINK = 34
    const val LEFT_SHARE_LINK = 35
    const val RIGHT_SHARE_SERVICE_VIDEO = 36
    const val LEFT_SHARE_SERVICE_VIDEO = 37
    const val RIGHT_SHARE_CARE = 38
    const val LEFT_SHARE_CARD = 39
    const val RIGHT_SHARE_ORG = 40
    const val LEFT_SHARE_ORG = 41
    const val RIGHT_DISCUSSION_INVITE = 42
    const val LEFT_DISCUSSION_INVITE = 43
    const val RIGHT_SHARE_LOCATION = 44
    const val LEFT_SHARE_LOCATION = 45
    const val RIGHT_MICRO_VIDEO = 46
    const val LEFT_MICRO_VIDEO = 47
    const val RIGHT_VOIP_MEETING = 48
    const val LEFT_VOIP_MEETING = 49
    const val RIGHT_MULTIPART = 50
    const val LEFT_MULTIPART = 51
    const val RIGHT_BING_TEXT = 52
    const val LEFT_BING_TEXT = 53
    const val RIGHT_BING_VOICE = 54
    const val LEFT_BING_VOICE = 55
    const val RIGHT_FILE_ANNO = 56
    const val LEFT_FILE_ANNO = 57
    const val RIGHT_IMAGE_ANNO = 58
    const val LEFT_IMAGE_ANNO = 59
    const val RIGHT_MEETING_NOTICE = 60
    const val LEFT_MEETING_NOTICE = 61
    const val RIGHT_RED_ENVELOPE = 62
    const val LEFT_RED_ENVELOPE = 63
    const val RIGHT_TASK = 64
    const val LEFT_TASK = 65
    const val RIGHT_RICH_TEXT = 66
    const val LEFT_RICH_TEXT = 67
    const val RIGHT_DOC_NOTE = 68
    const val LEFT_DOC_NOTE = 69

    /**
     * Only getReferenceViewType returns these codes, and they keep the same even RIGHT, odd LEFT
     * pairing.
     */
    const val RIGHT_REFERENCED_GIF = 80
    const val LEFT_REFERENCED_GIF = 81
    const val RIGHT_REFERENCED_IMAGE = 82
    const val LEFT_REFERENCED_IMAGE = 83
    const val RIGHT_REFERENCED_IMAGE_ANNO = 84
    const val LEFT_REFERENCED_IMAGE_ANNO = 85
    const val RIGHT_REFERENCED_STICKER = 86
    const val LEFT_REFERENCED_STICKER = 87
    const val RIGHT_REFERENCED_VOICE = 88
    const val LEFT_REFERENCED_VOICE = 89
    const val RIGHT_REFERENCED_FILE_ANNO = 90
    const val LEFT_REFERENCED_FILE_ANNO = 91
    const val RIGHT_REFERENCED_FILE = 92
    const val LEFT_REFERENCED_FILE = 93
    const val RIGHT_REFERENCED_SHARE_LINK = 94
    const val LEFT_REFERENCED_SHARE_LINK = 95
    const val RIGHT_REFERENCED_BUSINESS_CARD = 96
    const val LEFT_REFERENCED_BUSINESS_CARD = 97
    const val RIGHT_REFERENCED_LOCATION = 98
    const val LEFT_REFERENCED_LOCATION = 99
    const val RIGHT_REFERENCED_MICRO_VIDEO = 100
    const val LEFT_REFERENCED_MICRO_VIDEO = 101
    const val RIGHT_REFERENCED_MULTIPART = 102
    const val LEFT_REFERENCED_MULTIPART = 103
    const val RIGHT_REFERENCED_RICH_TEXT = 104
    const val LEFT_REFERENCED_RICH_TEXT = 105

    /**
     * The row kind of a message in the chat list.
     */
    @JvmStatic
    fun getViewType(message: ChatPostMessage): Int {
        // isMyMessage decides the side once; side() then picks the RIGHT code when it is true and
        // the LEFT code otherwise.
        val right = message.isMyMessage
        fun side(rightType: Int, leftType: Int) = if (right) rightType else leftType

        // The checks run in order and the first match returns, so an undone message gets UNDO even
        // when it is also burned, templated or of any class below.
        if (message.isUndo) {
            return UNDO
        }
        // Template and red envelope grab notices are chosen by body type before any class check,
        // so they win over whatever class the message has.
        if (BodyType.Template == message.mBodyType) {
            return TEMPLATE
        }
        if (BodyType.RedEnvelopGrabNotice == message.mBodyType) {
            return RED_ENVELOPE_NOTICE
        }
        // Only text, image and voice get the burn rows; a burned message of another class falls
        // through to the row its class would get anyway.
        if (message.isBurn && (message is TextChatMessage || message is ImageChatMessage || message is VoiceChatMessage)) {
            return side(RIGHT_BURN, LEFT_BURN)
        }

        // Branches are tried from the top and the first match wins, so a class listed below one of
        // its supertypes is never reached. A meeting notice from a user gets a side row, and any
        // other sender gets the shared MEETING_NOTICE. An article message with 2 or more articles
        // gets MULTI_ARTICLES, while 1 article or an empty list gets SINGLE_ARTICLES.
        return when (message) {
            is RejectChatMessage -> REJECT
            is RedEnvelopeRollbackNoticeChatMessage -> RED_ENVELOPE_ROLLBACK_NOTICE
            is SystemChatMessage -> SYSTEM
            is MeetingNoticeChatMessage -> if (ParticipantType.User == message.mFromType) side(RIGHT_MEETING_NOTICE, LEFT_MEETING_NOTICE) else MEETING_NOTICE
            is ReferenceMessage -> getReferenceViewType(message, right)
            is RichTextChatMessage -> side(RIGHT_RICH_TEXT, LEFT_RICH_TEXT)
            is TextChatMessage -> side(RIGHT_TEXT, LEFT_TEXT)
            is DiscussionNoticeMessage -> side(RIGHT_TEXT, LEFT_TEXT)
            is StickerChatMessage -> side(RIGHT_STICKER, LEFT_STICKER)
            is ImageChatMessage -> if (message.isGif) side(RIGHT_GIF, LEFT_GIF) else side(RIGHT_IMAGE, LEFT_IMAGE)
            is AnnoImageChatMessage -> side(RIGHT_IMAGE_ANNO, LEFT_IMAGE_ANNO)
            is AnnoFileTransferChatMessage -> side(RIGHT_FILE_ANNO, LEFT_FILE_ANNO)
            is FileTransferChatMessage -> side(RIGHT_FILE, LEFT_FILE)
            is VoiceChatMessage -> side(RIGHT_VOICE, LEFT_VOICE)
            is MicroVideoChatMessage -> side(RIGHT_MICRO_VIDEO, LEFT_MICRO_VIDEO)
            is MultipartChatMessage -> side(RIGHT_MULTIPART, LEFT_MULTIPART)
            is VoipChatMessage -> side(RIGHT_VOIP_MEETING, LEFT_VOIP_MEETING)
            is BingTextMessage -> side(RIGHT_BING_TEXT, LEFT_BING_TEXT)
            is BingVoiceMessage -> side(RIGHT_BING_VOICE, LEFT_BING_VOICE)
            is RedEnvelopeChatMessage -> side(RIGHT_RED_ENVELOPE, LEFT_RED_ENVELOPE)
            is TaskTypeMessage -> side(RIGHT_TASK, LEFT_TASK)
            is CalendarTextMessage -> CALENDAR_TEXT_NOTICE
            is SchedulesTextMessage -> SCHEDULE_TEXT_NOTICE
            is DocChatMessage -> side(RIGHT_DOC_NOTE, LEFT_DOC_NOTE)
            is ArticleChatMessage -> if (1 < message.articles.size) MULTI_ARTICLES else SINGLE_ARTICLES
            is ShareChatMessage -> getShareViewType(message, right)
            else -> SYSTEM
        }
    }

    /**
     * Takes the side as a parameter because the side() helper in getViewType is local to that
     * function; each function here defines its own copy.
     */
    private fun getShareViewType(message: ShareChatMessage, right: Boolean): Int {
        fun side(rightType: Int, leftType: Int) = if (right) rightType else leftType

        // A discussion invite attribute wins over shareType, so an invite is drawn as an invite
        // whatever its share type says.
        if (null != message.mDiscussionInviteAttribute) {
            return side(RIGHT_DISCUSSION_INVITE, LEFT_DISCUSSION_INVITE)
        }
        // shareType is compared as a string with the enum constants' toString(). A null or
        // unmatched type takes the else branch, which gives the service video row when isVideoAttr
        // is set and the link row otherwise.
        return when (message.shareType) {
            ShareChatMessage.ShareType.BusinessCard.toString() -> side(RIGHT_SHARE_CARE, LEFT_SHARE_CARD)
            ShareChatMessage.ShareType.Loc.toString() -> side(RIGHT_SHARE_LOCATION, LEFT_SHARE_LOCATION)
            ShareChatMessage.ShareType.OrgInviteBody.toString() -> side(RIGHT_SHARE_ORG, LEFT_SHARE_ORG)
            else -> if (message.isVideoAttr) side(RIGHT_SHARE_SERVICE_VIDEO, LEFT_SHARE_SERVICE_VIDEO) else side(RIGHT_SHARE_LINK, LEFT_SHARE_LINK)
        }
    }

    /**
     * Picks the row by the class of the quoted message, not of the reply itself.
     */
    private fun getReferenceViewType(message: ReferenceMessage, right: Boolean): Int {
        fun side(rightType: Int, leftType: Int) = if (right) rightType else leftType

        // A null quoted message matches no is-branch and, like a quoted text or any unlisted
        // class, gets the plain RIGHT_TEXT or LEFT_TEXT row rather than a referenced code. The
        // branch order matters for the same first-match reason as in getViewType.
        return when (val quoted = message.referencingChatMessage) {
            is RichTextChatMessage -> side(RIGHT_REFERENCED_RICH_TEXT, LEFT_REFERENCED_RICH_TEXT)
            is StickerChatMessage -> side(RIGHT_REFERENCED_STICKER, LEFT_REFERENCED_STICKER)
            is ImageChatMessage -> if (quoted.isGif) side(RIGHT_REFERENCED_GIF, LEFT_REFERENCED_GIF) else side(RIGHT_REFERENCED_IMAGE, LEFT_REFERENCED_IMAGE)
            is AnnoImageChatMessage -> side(RIGHT_REFERENCED_IMAGE_ANNO, LEFT_REFERENCED_IMAGE_ANNO)
            is AnnoFileTransferChatMessage -> side(RIGHT_REFERENCED_FILE_ANNO, LEFT_REFERENCED_FILE_ANNO)
            is FileTransferChatMessage -> side(RIGHT_REFERENCED_FILE, LEFT_REFERENCED_FILE)
            is VoiceChatMessage -> side(RIGHT_REFERENCED_VOICE, LEFT_REFERENCED_VOICE)
            is MicroVideoChatMessage -> side(RIGHT_REFERENCED_MICRO_VIDEO, LEFT_REFERENCED_MICRO_VIDEO)
            is MultipartChatMessage -> side(RIGHT_REFERENCED_MULTIPART, LEFT_REFERENCED_MULTIPART)
            is ShareChatMessage -> when (quoted.shareType) {
                // A quoted share only separates business cards and locations; an organisation
                // invite, a video or a discussion invite being quoted all fall to the referenced
                // share link row.
                ShareChatMessage.ShareType.BusinessCard.toString() -> side(RIGHT_REFERENCED_BUSINESS_CARD, LEFT_REFERENCED_BUSINESS_CARD)
                ShareChatMessage.ShareType.Loc.toString() -> side(RIGHT_REFERENCED_LOCATION, LEFT_REFERENCED_LOCATION)
                else -> side(RIGHT_REFERENCED_SHARE_LINK, LEFT_REFERENCED_SHARE_LINK)
            }
            else -> side(RIGHT_TEXT, LEFT_TEXT)
        }
    }
}
