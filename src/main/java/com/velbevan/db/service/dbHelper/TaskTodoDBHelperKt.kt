/*
 * Computes per-user task state for the logged-in account: whether the user has finished a task and
 * when. getContentValues stores these results in the ROLE_STATUS and ASSIGNEE_COMPLETE_TIME
 * columns. Each call reads the current login user id, so results depend on who is signed in.
 */
@file:JvmName("TaskTodoDBHelperKt")

package com.velbevan.db.service.dbHelper

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo

/** assign角色的任务判断自己的标记，participants自己判断自己的标记 **/
fun hasFinishTask(task: Task): Boolean {
    val loginUserId = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext)
    // For an assigner, the task's own status decides, and the match is case-sensitive, so
    // "Completed" gives false.
    if (task.selfRoles.contains("assigner")) {
        return task.status.equals("completed", ignoreCase = false)
    } else {
        // Otherwise the user must appear as a non-assigner participant whose own status is
        // "completed". The first such entry returns true.
        for (participants in task.participants) {
            if (participants.id?.participant_id.equals(loginUserId, ignoreCase = false) &&
                participants.status.equals("completed", ignoreCase = false) &&
                participants.role != "assigner"
            ) {
                return true
            }
        }
    }
    return false
}

/** 自己是否中执行者中的assigner **/
fun isAssigner(loginUserId: String?, participants: ArrayList<TaskParticipants>):Boolean {
    // Returns on the first participant whose id matches loginUserId and whose role is exactly
    // "assigner".
    for(participant in participants) {
         if(participant.id?.participant_id.equals(loginUserId, ignoreCase = false) && participant.role.equals("assigner", ignoreCase = false)) {
             return true
         }
    }
    return false
}

fun assigneeCompleteTaskTime(task: Task):Long {
    val loginUserId = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext)
    // An assigner gets the task's complete_time only when the task is completed. Otherwise the
    // participant scan runs anyway and can still return a time.
    if (task.selfRoles.contains("assigner") && task.status.equals("completed", ignoreCase = false)) {
        return task.complete_time
    }
    for (participants in task.participants) {
        if (participants.id?.participant_id.equals(loginUserId, ignoreCase = false) &&
            participants.status.equals("completed", ignoreCase = false) &&
            participants.role != "assigner"
        ) {
            return participants.complete_time
        }
    }
    // Zero means no completion was found for the current user.
    return 0L
}
