/*
 * Shared constants for the bing module: paging sizes for bings and replies, integer status and
 * content-filter codes, conversation, reply and delivery-channel type strings, new-bing modes, and
 * Intent action and extra key names.
 */
package com.selnotro.atwork.modules.bing.model

object BingConstant {

    const val FETCH_BING_LIMIT = 10 //bing分页加载数量
    const val FETCH_BING_REPLIES_LIMIT = 50 //bing回复分页加载数量

    const val BingStatusNew = 0     //新建bing
    /**
     * Statuses run 0 to 6 as plain ints, so each value must stay distinct.
     */
    const val BingStatusEdit = 1
    const val BingStatusReceive = 2 //收取bing
    const val BingStatusRecall = 3
    const val BingStatusReply = 4
    const val BingStatusNotify = 5
    const val BingStatusReset = 6

    const val BingConvDiscussion = "DISCUSSION"
    const val BingConvUser = "USER"

    /**
     * Content-filter codes 0 to 4, compared as plain ints like the statuses.
     */
    const val BingContentTypeAll = 0
    const val BingContentTypeUnconfirm = 1
    const val BingContentTypeSent = 2
    const val BingContentTypeUnread = 3
    const val BingContentTypeStar = 4

    /**
     * Reply type strings: the content kinds plus read, broadcast and unicast operations.
     */
    const val BingReplyFile = "file"
    const val BingReplyImage = "image"
    const val BingReplyText = "text"
    const val BingReplyVoice = "voice"
    const val BingReplyOpsRead = "opsRead"
    const val BingReplyBroadcast = "broadcast"
    const val BingReplyUnicast = "unicast"

    /**
     * Delivery channel identifiers, kept apart from the NewBing mode ints below.
     */
    const val BingMessageChannel = "message"
    const val BingSmsChannel = "sms"
    const val BingVoiceChannel = "vms"

    const val BingReplyAll = 0
    const val BingReplyOnly = 1

    const val NewBingInternal = 0
    const val NewBingSms = 1
    const val NewBingTel = 2

    /**
     * Intent action names and their extra keys; sender and receiver must use the same strings.
     */
    const val INTENT_NEW_BING_ACTION = "ACTION_NEW_BING"
    const val INTENT_NEW_BING_ID_KEY = "INTENT_NEW_BING_ID_KEY"
    const val INTENT_BING_STATUS = "INTENT_BING_STATUS"
    const val INTENT_CONFIRM_BING_ACTION = "ACTION_CONFIRM_BING"
    const val INTENT_CONFIRM_BING_ID = "INTENT_CONFIRM_BING_ID"
    const val INTENT_CONFIRM_BING_USER_ID = "INTENT_CONFIRM_BING_USER_ID"
    const val INTENT_STAR_BING_ACTION = "ACTION_STAR_BING"
    const val INTENT_STAR_BING_ID_KEY = "INTENT_STAR_BING_ID_KEY"

    const val INTENT_IS_DELETE_BING = "INTENT_IS_DELETE_BING"
    const val INTENT_ALSO_MOVE_TO_RECYCLE = "INTENT_ALSO_MOVE_TO_RECYCLE"

    const val BingFloatLimit = 5
}
