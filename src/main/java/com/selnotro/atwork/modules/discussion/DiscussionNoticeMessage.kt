/*
 * Decides whether a discussion notice message should still alert the user. The read state comes
 * from a caller-supplied ReadStatus when one is given, otherwise from the message's own read
 * field. The notice must also be at least as recent as the discussion's stored notice time.
 * shouldNotice runs the synchronous check on the IO dispatcher, and shouldNoticeInSessionSync also
 * drops notices sent by the current user.
 */
package com.selnotro.atwork.modules.discussion

import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoticeMessage
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switches to Dispatchers.IO because the check queries the discussion synchronously.
 */
suspend fun DiscussionNoticeMessage.shouldNotice(discussionNoticeReadStatus: ReadStatus? = null) = withContext(Dispatchers.IO){
    shouldNoticeSync(discussionNoticeReadStatus)
}

fun DiscussionNoticeMessage.shouldNoticeInSessionSync(discussionNoticeReadStatus: ReadStatus? = null): Boolean {
    if (isSelf(operator.userId, operator.domainId)) {
        //发送群通知的人是自己 不提醒
        return false
    }

    return shouldNoticeSync(discussionNoticeReadStatus)
}

fun DiscussionNoticeMessage.shouldNoticeSync(discussionNoticeReadStatus: ReadStatus? = null): Boolean {
    //消息是否是已读过的 discussionNoticeReadStatus
    Logger.d("[discussionTodo]", "[discussionTodo] read -> $read  discussionNoticeReadStatus -> $discussionNoticeReadStatus" +
            "isNewNotice() -> ${isNewNotice()}   " +
            "discussion noticeTime -> ${DiscussionManager.getInstance().queryDiscussionSync(appContext, discussionId)?.mNoticeTime ?: -1}   " +
            "deliveryTime -> ${deliveryTime} " +
            "\ncurrentStackTrace -> ${AppUtil.getCurrentStackTrace()}")

    // A non-null argument overrides read, so callers can evaluate a status other than the one
    // stored on the message.
    return (discussionNoticeReadStatus ?: read) == ReadStatus.Unread && isNewNotice()
}

fun DiscussionNoticeMessage.isNewNotice(): Boolean {
    //消息的发送是否晚于公告的修改时间
    val discussionNoticeTime = DiscussionManager.getInstance().queryDiscussionSync(appContext, discussionId)?.mNoticeTime ?: -1
    // A missing discussion yields -1, so any non-negative deliveryTime passes. Equal times count
    // as new: noticeTime 1000 and deliveryTime 1000 give true.
    return discussionNoticeTime <= deliveryTime
}
