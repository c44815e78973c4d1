@file:JvmName("DiscussionTodoIM")

package com.selnotro.atwork.modules.discussion.manager

import android.content.Context

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.chat.SystemChatMessage
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionTodoMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.discussion.event.TodoEventDispatcher
import com.selnotro.atwork.utils.SystemMessageHelper

/*
 * 群讨论的 todo 业务相关 IM
 */
val todoTriggerRefreshRemoteSessionData = HashMap<String, Long>()

fun batchReceiveDiscussionTodoMessages(context: Context, discussionTodoMessages: List<DiscussionTodoMessage>) {
    discussionTodoMessages.forEach {
        receiveDiscussionTodoMessage(context, it, false)
    }
}

/**
 * notifyTodoReceive fires for every message first, whatever its type or source.
 */
fun receiveDiscussionTodoMessage(context: Context, discussionTodoMessage: DiscussionTodoMessage, isCameFromOnline: Boolean) {
    TodoEventDispatcher.notifyTodoReceive(discussionTodoMessage)

    // 1. insert the todo system msg (dis-able)
    val todoSysMsg = discussionTodoMessage.toTodoSystemChatMessage()
    // The system message is null for anything but recall or done (an add, for example), and for a
    // done message with no done-user name, so nothing is inserted or announced then.
    todoSysMsg?.let {
        ChatSessionDataWrap.getInstance().asyncReceiveMessage(it, isCameFromOnline)
        SystemMessageHelper.newSystemMessageNotice(context, it)
    }

    // 2. sync local todo cache
    if (isCameFromOnline) {
        val todo = discussionTodoMessage.todo
        // && binds tighter than ||, so this branch takes a done message from someone else, or any
        // add message, including one you made yourself.
        if (!User.isYou(context, discussionTodoMessage.todoOperator.participantId) && discussionTodoMessage.isDoneTodo()
                || discussionTodoMessage.isAddTodo()) {

            // 2.1 new todo inserted/updated 2 syc local todo cache
            DiscussionTodoManager.dbInsertOrUpdateTodoCheckSyncLocalSync(discussionTodoMessage.discussionId, todo)

            // if todo is deleted, it should NOT go to refresh.
            if (!todo.isDeleted()) {
                // 2.2 trigger the new coming todo to be refreshed
                TodoEventDispatcher.notifyTodoRefresh(discussionTodoMessage.discussionId, todo)
            }
        } else if (User.isYou(context, discussionTodoMessage.todoOperator.participantId) && discussionTodoMessage.isDoneTodo()) {

            // 2.1 sync local todo cache
            DiscussionTodoManager.dbUpdateTodoOperationTypeSync(discussionTodoMessage.discussionId, discussionTodoMessage.getRelationDeliveryId(), todo.todoId.id, 2, discussionTodoMessage.todoOperator.operationTime)

            // 2.2 trigger the receive todo to be removed
            TodoEventDispatcher.notifyTodoRemove(discussionTodoMessage.discussionId, todo)
        } else if (discussionTodoMessage.isRecallTodo()) {

            // 2.1 sync local todo data
            DiscussionTodoManager.dbDeleteTodoSync(discussionTodoMessage.discussionId, todo.todoId.id)

            // 2.2 trigger the recall todo to be removed
            TodoEventDispatcher.notifyTodoRemove(discussionTodoMessage.discussionId, todo)
        }
    } else {
        // if came from offline or no need normal logic, need to sync corresponding full todo by call rest query.
        todoTriggerRefreshRemoteSessionData[discussionTodoMessage.discussionId] = -1
    }
}

/**
 * Entries are not reset here, so a discussion is dispatched again on every call until
 * finishTriggerRefreshRemote stores a time for it.
 */
fun triggerTodoRefreshRemote() {
    todoTriggerRefreshRemoteSessionData.filter {
        -1L == it.value
    }.forEach {
        TodoEventDispatcher.notifyTodoRefreshRemote(it.key)
    }
}

/**
 * A missing key defaults to -1, so an unknown session counts as needing a refresh: -1 gives true,
 * and a stored millisecond time gives false.
 */
fun needTriggerRefreshRemote(sessionId: String):Boolean {
    val time = todoTriggerRefreshRemoteSessionData[sessionId] ?: -1L
    return 0L > time
}

/**
 * Current millis are positive, so after this call needTriggerRefreshRemote returns false and
 * triggerTodoRefreshRemote skips the session.
 */
fun finishTriggerRefreshRemote(sessionId: String) {
    val currentTime = TimeUtil.getCurrentTimeInMillis()
    todoTriggerRefreshRemoteSessionData[sessionId] = currentTime
}

/**
 * After clearing, every session falls back to the -1 default and reads as needing a refresh.
 */
fun clear() {
    todoTriggerRefreshRemoteSessionData.clear()
}

fun DiscussionTodoMessage.toTodoSystemChatMessage(): SystemChatMessage? {
    return makeTodoSystemChatMessage(this)
}

/**
 * Recall is checked before done, and any other message type gives null.
 */
fun makeTodoSystemChatMessage(discussionTodoMessage: DiscussionTodoMessage): SystemChatMessage? {
    return if (discussionTodoMessage.isRecallTodo()) {
        makeRecallTodoSystemChatMessage(discussionTodoMessage)
    } else if (discussionTodoMessage.isDoneTodo()) {
        makeDoneTodoSystemChatMessage(discussionTodoMessage)
    } else {
        null
    }
}

private fun makeDoneTodoSystemChatMessage(discussionTodoMessage: DiscussionTodoMessage): SystemChatMessage? {
    // 如果是我创建的, 并且我替人办了
    if (discussionTodoMessage.isMyTodo() && discussionTodoMessage.todoOperator.participantId.equals(LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext), true)) {
        val content = BaseApplicationLike.getResourceString(R.string.discussion_todo_done_by_yourself)
        return makeTodoSystemChatMessage(discussionTodoMessage, content)
    }

    // 完成人名称
    val todoDoneUsername = discussionTodoMessage.todoDoneUsername

    // 完成人名称为空时不生成系统消息
    if (todoDoneUsername.isEmpty()) {
        // A done message with a blank done-user name gets no system message.
        return null
    }

    // todo 的目标
    val targetInTodo = discussionTodoMessage.todoNameDisplayInSystemMessage()

    // 如果当前登录用户是 todo 负责人, 则需要转为负责人说
    if (discussionTodoMessage.todoDoneUserId.equals(LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext), true)) {
        val content = BaseApplicationLike.getResourceString(R.string.discussion_todo_done_from_someone_by_yourself, discussionTodoMessage.todoKeeperName)
        return makeTodoSystemChatMessage(discussionTodoMessage, content)
    }

    val content = BaseApplicationLike.getResourceString(R.string.discussion_todo_done_by_someone, todoDoneUsername, targetInTodo)
    return makeTodoSystemChatMessage(discussionTodoMessage, content)
}

fun getTodoNameDisplayInSystemMessage(discussionTodoMessage: DiscussionTodoMessage): String {
    var target = discussionTodoMessage.todo.getTodoShowInFeature()
    target = target.replace("\n".toRegex(), "")

    // 去除头尾空格
    var start = 0
    var end = target.length - 1

    var moveStart = true
    // Two phases: start moves forward past blanks until a non-blank is found, then end moves back.
    // For "  ab " this gives start 2 and end 3, which is "ab"; for all-blank text start passes end
    // and the result is empty.
    while (start <= end) {

        val char = if (moveStart) {
            target[start]
        } else {
            target[end]
        }

        val isBlank = char.code <= ' '.code
        if (!moveStart) {
            if (!isBlank) {
                break
            }
            end--
        } else {
            if (isBlank) {
                start++
            } else {
                moveStart = false
            }
        }
    }
    // end is inclusive, so +1 makes it the exclusive bound that subSequence needs.
    target = target.subSequence(start, end + 1).toString()

    // 优先使用公告名字
    if ("notice".equals(discussionTodoMessage.todo.source.sourceType, ignoreCase = true)) {
        // For a notice source the group-notice title replaces the trimmed text completely.
        target = BaseApplicationLike.getResourceString(R.string.title_group_notice)
    }


    return target
}

private fun makeRecallTodoSystemChatMessage(discussionTodoMessage: DiscussionTodoMessage): SystemChatMessage? {

    val content = if (discussionTodoMessage.isMyTodo()) {
        BaseApplicationLike.getResourceString(R.string.discussion_has_been_recall_by_yourself)
    } else {
        BaseApplicationLike.getResourceString(R.string.discussion_has_been_recall, discussionTodoMessage.todoKeeperName)
    }


    return makeTodoSystemChatMessage(discussionTodoMessage, content)
}

private fun makeTodoSystemChatMessage(discussionTodoMessage: DiscussionTodoMessage, content: String): SystemChatMessage {
    val todoSystemChatMessage = SystemChatMessage(11, content, discussionTodoMessage.from, discussionTodoMessage.to, discussionTodoMessage.mFromDomain, discussionTodoMessage.mToDomain)
    todoSystemChatMessage.deliveryId = discussionTodoMessage.deliveryId
    todoSystemChatMessage.deliveryTime = discussionTodoMessage.deliveryTime
    todoSystemChatMessage.read = discussionTodoMessage.read
    todoSystemChatMessage.originalRawMessageData = discussionTodoMessage.originalRawMessageData
    todoSystemChatMessage.originalMessage = discussionTodoMessage
    return todoSystemChatMessage
}

fun DiscussionTodoMessage.todoNameDisplayInSystemMessage(): String {
    return getTodoNameDisplayInSystemMessage(this)
}
