/*
 * Decides whether the logged-in user may delete a task, and forwards a task to another chat. One
 * permission check reads the participant list through role helpers, and the other reads the task's
 * own selfRoles strings. In both, assigners, helpers and followers may delete at any time, while
 * assignees may delete only once finished. transferTask wraps the task in a single chat message
 * and opens the forwarding screen.
 */
package com.selnotro.atwork.modules.task.util.helper

import android.content.Context

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TaskTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.task.util.isAssignee
import com.selnotro.atwork.modules.task.util.isAssigneeFinish
import com.selnotro.atwork.modules.task.util.isAssigner
import com.selnotro.atwork.modules.task.util.isHelperOrFollower

/**
 * 判断是否有删除任务权限
 * 创建者可以随时删除 执行者完成后可以删除 辅助人随时可以删除
 */
fun checkHasDelTaskPermission(loginUserId: String, participants: ArrayList<TaskParticipants>): Boolean {
    // The branches are checked in order. A user who is both assigner and assignee is granted by
    // the first branch, before the assignee's finish state is consulted.
    if (isAssigner(loginUserId, participants)) {
        return true
    } else if (isAssignee(loginUserId, participants)) {
        return isAssigneeFinish(loginUserId, participants)
    } else if (isHelperOrFollower(loginUserId, participants)) {
        return true
    }

    return false
}

/**
 * The when takes the first matching branch, so an assigner who is also an assignee can delete
 * before finishing. An empty selfRoles matches nothing and falls through to false.
 */
fun checkDelTaskPermission(task: Task): Boolean {
    when {
        task.selfRoles.contains("assigner") -> return true
        task.selfRoles.contains("assignee") -> return task.hadFinished

        task.selfRoles.contains("follower") ||
        task.selfRoles.contains("collaborator") -> return true
    }

    return false
}

fun transferTask(context: Context, task: Task, loginUserId: String) {
    // The task becomes one message with a Task body; setSendMessageList takes a list, hence the
    // single-element list.
    val sendList = ListUtil.makeSingleList(TaskTypeMessage.newSendTaskMessage(context, task, BodyType.Task))

    val transferMessageControlAction = TransferMessageControlAction()
    transferMessageControlAction.setSendMessageList(sendList)
    transferMessageControlAction.setSourceSession(ChatSessionDataWrap.getInstance().getSession(loginUserId, null))

    // The intent is built with the application's base context but launched from the caller's
    // context.
    context.startActivity(TransferMessageActivity.getIntent(BaseApplicationLike.baseContext, transferMessageControlAction))
}
