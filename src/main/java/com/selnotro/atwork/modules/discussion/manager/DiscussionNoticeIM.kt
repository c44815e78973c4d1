@file:JvmName("DiscussionNoticeIM")

package com.selnotro.atwork.modules.discussion.manager

import android.content.Context
import com.velbevan.db.service.repository.DiscussionTodoRepository
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoticeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.notify.DiscussionNotifyMessage
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.util.SessionRefreshHelper
import com.selnotro.atwork.modules.discussion.event.TodoEventDispatcher
import com.selnotro.atwork.modules.discussion.isNewNotice
import com.selnotro.atwork.modules.discussion.manager.extension.updateNotice
import com.selnotro.atwork.utils.ChatMessageHelper

    fun receiveDiscussionNoticeMessage(context: Context, rawDiscussionNotifyMessage: DiscussionNotifyMessage, discussionNoticeMessage: DiscussionNoticeMessage?, isCameFromOnline: Boolean) {
        if (isCameFromOnline) {
            // 在线，检测该 notice 影响的 todo
                DiscussionTodoRepository.queryNoticeTodosByChatId(rawDiscussionNotifyMessage.discussionId, rawDiscussionNotifyMessage.deliveryTime).takeIf { it.isNotEmpty() }?.also {
                    val todoIds = it.map { it.todoId.id }
                    DiscussionTodoManager.dbDeleteTodosSync(rawDiscussionNotifyMessage.discussionId, todoIds)
                    TodoEventDispatcher.notifyTodoNoticeRemove(rawDiscussionNotifyMessage.discussionId, todoIds)
                }


        } else {
            // 离线接收，标记该会话需要刷新远端数据
            todoTriggerRefreshRemoteSessionData[rawDiscussionNotifyMessage.discussionId] = -1
        }


        // Read notify messages without a notice end here silently; unread ones first report the
        // empty-notice state.
        if (null == discussionNoticeMessage) {
            if (rawDiscussionNotifyMessage.read == ReadStatus.Unread) {
                DiscussionNoticeManager.notifyDiscussionNoticeEmpty(context, rawDiscussionNotifyMessage.discussionId)
                return
            }
            return
        }


        DiscussionNoticeManager.setLatestDiscussionNotice(context, discussionNoticeMessage)

        // Only a new notice updates the discussion record, but the message is still passed to chat
        // and session data either way.
        if (discussionNoticeMessage.isNewNotice())
            DiscussionManager.getInstance().updateNotice(context, discussionNoticeMessage)

        ChatMessageHelper.notifyMessageReceived(discussionNoticeMessage, isCameFromOnline)

        ChatSessionDataWrap.getInstance().asyncReceiveMessage(discussionNoticeMessage, isCameFromOnline)

        if (isCameFromOnline) {
            SessionRefreshHelper.notifyRefreshSession()
        }

    }
