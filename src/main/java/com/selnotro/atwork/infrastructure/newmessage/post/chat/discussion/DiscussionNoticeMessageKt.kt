/*
 * Holds the key under which a notice message's isNoticeMessage flag is serialized.
 */
@file:JvmName("DiscussionNoticeMessageKt")

package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

const val IS_NOTICE_MESSAGE = "IS_NOTICE_MESSAGE"
