/*
 * Turns a group notice from the IM server (a member joined, left or was removed, the group was
 * created, renamed, handed over or dismissed) into the grey system line the chat shows, told from
 * the reader's side ("You ..." when the login user did it). Operations the chat has no line for
 * give null, so nothing is shown for them.
 */
@file:JvmName("DiscussionNotifySystemMessage")

package com.selnotro.atwork.modules.discussion

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.chat.SystemChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.notify.DiscussionNotifyMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo

/** The system line type for group notices. */
const val SYSTEM_TYPE_DISCUSSION_NOTIFY = 12

private val OPERATION_LINES = mapOf(
    "CREATED" to R.string.discussion_notify_created,
    "MEMBER_JOINED" to R.string.discussion_notify_joined,
    "JOINED" to R.string.discussion_notify_joined,
    "MEMBER_INVITED" to R.string.discussion_notify_joined,
    "MEMBER_LEAVED" to R.string.discussion_notify_left,
    "QUITTED" to R.string.discussion_notify_left,
    "MEMBER_KICKED" to R.string.discussion_notify_kicked,
    "KICKED" to R.string.discussion_notify_kicked,
    "NAME_CHANGED" to R.string.discussion_notify_renamed,
    "INFO_CHANGED" to R.string.discussion_notify_renamed,
    "OWNER_CHANGED" to R.string.discussion_notify_owner_changed,
    "DISMISSED" to R.string.discussion_notify_dismissed
)

fun toDiscussionNotifySystemChatMessage(message: DiscussionNotifyMessage): SystemChatMessage? {
    val lineRes = OPERATION_LINES[message.mOperation?.uppercase()] ?: return null
    val context = BaseApplicationLike.baseContext
    val operator = message.mOperator
    val who = when {
        operator.userId.isNotEmpty() && operator.userId.equals(LoginUserInfo.getInstance().getLoginUserId(context), ignoreCase = true) ->
            BaseApplicationLike.getResourceString(R.string.discussion_notify_you)
        operator.name.isNotEmpty() -> operator.name
        else -> BaseApplicationLike.getResourceString(R.string.discussion_notify_someone)
    }
    val content = BaseApplicationLike.getResourceString(lineRes, who)
    val system = SystemChatMessage(SYSTEM_TYPE_DISCUSSION_NOTIFY, content, message.from, message.discussionId, message.mFromDomain, message.mToDomain)
    system.deliveryId = message.deliveryId
    system.deliveryTime = message.deliveryTime
    system.read = message.read
    system.originalRawMessageData = message.originalRawMessageData
    system.originalMessage = message
    return system
}
