/*
 * Turns each task-module server call into a cold Kotlin Flow that emits at most one value. Every
 * public method only opens a flow builder and hands its FlowCollector to a private suspend
 * overload of the same name. That overload calls TaskSyncNetService, checks the response, and then
 * either emits the unwrapped result or throws the exception built by
 * NetworkHttpResultErrorHandler. Nothing is sent until a caller collects the flow, and each new
 * collection sends the request again. The class keeps no state, so its calls have no required
 * order.
 */
package com.selnotro.atwork.modules.task.repository

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.selnotro.atwork.api.sdk.task.TaskSyncNetService
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskAddMemberRequest
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskDelMemberRequest
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskHandleTaskRequest
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRecycleRequest
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRequest
import com.selnotro.atwork.api.sdk.task.responseJson.TaskCreatePermissionResp
import com.selnotro.atwork.api.sdk.task.responseJson.TaskCreateResp
import com.selnotro.atwork.api.sdk.task.responseJson.TaskDetailResp
import com.selnotro.atwork.api.sdk.task.responseJson.TaskListResp
import com.selnotro.atwork.api.sdk.task.responseJson.TaskParticipantsResp
import com.selnotro.atwork.api.sdk.task.responseJson.TaskParticipantsResult
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskListResult
import com.selnotro.atwork.infrastructure.newmessage.post.task.Todo
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Holds no fields. Every result reaches the caller only through the returned flow, and failures
 * arrive as exceptions thrown into the collector, so callers need a catch operator or a try around
 * collect.
 */
class TaskRepository {
    /**
     * The call passes three arguments with the collector second, so it resolves to the private
     * suspend newTask rather than back to this two-argument method. Keeping the two argument
     * shapes apart is what stops the call from landing on itself.
     */
    fun newTask(context: FragmentActivity, taskRequest: PostTaskRequest) = flow {
        newTask(context, this, taskRequest)
    }

    /**
     * beginTime is handed to the service unchanged. The flow emits one TaskListResult, or
     * completes empty when the service yields null.
     */
    fun getTaskList(context: FragmentActivity, beginTime:Long) = flow{
        getTaskList(context, this, beginTime)
    }

    // 获取Task的详情
    fun getTaskDetail(context: FragmentActivity, todoId: String) = flow {
        getTaskDetail(context, this, todoId)
    }


    // 完成任务
    fun finishTask(context: FragmentActivity, todoId: String) = flow {
        finishTask(context, this, todoId)
    }

    // assigner 取消待办任务的完成
    fun assignerUnCompleteTask(context: FragmentActivity, todoId: String) = flow {
        assignerUnCompleteTask(context, this, todoId)
    }

    // assignee 取消待办任务的完成
    fun assigneeUnCompleteTask(context: FragmentActivity, todoId: String) = flow {
        assigneeUnCompleteTask(context, this, todoId)
    }

    // 添加执行人
    fun addExecutor(context: FragmentActivity, todoId: String, requestJson: PostTaskAddMemberRequest) = flow {
        addExecutor(context, todoId, this, requestJson)
    }

    // 删除执行人
    fun removeExecutor(context: FragmentActivity, todoId: String, requestJson: PostTaskDelMemberRequest) = flow {
        removeExecutor(context, todoId, this, requestJson)
    }

    // 添加关注人
    fun addFollower(context: FragmentActivity, todoId: String, requestJson: PostTaskAddMemberRequest) = flow {
        addFollower(context, todoId, this, requestJson)
    }

    // 删除关注人
    fun removeFollower(context: FragmentActivity, todoId: String, requestJson: PostTaskDelMemberRequest) = flow {
        removeFollower(context, todoId, this, requestJson)
    }

    // 添加协作人
    fun addCollaborator(context: FragmentActivity, todoId: String, requestJson: PostTaskAddMemberRequest) = flow {
        addCollaborator(context, todoId, this, requestJson)
    }

    // 删除协作人
    fun removeCollaborator(context: FragmentActivity, todoId: String, requestJson: PostTaskDelMemberRequest) = flow {
        removeCollaborator(context, todoId, this, requestJson)
    }

    // assigner 标记待办完成
    fun assignerMarkComplete(context: FragmentActivity, todoId: String, requestJson: PostTaskHandleTaskRequest) = flow {
        assignerMarkComplete(context, todoId, this, requestJson)
    }

    // assigner 标记待办未完成
    fun assignerMarkUnComplete(context: FragmentActivity, todoId: String, requestJson: PostTaskHandleTaskRequest) = flow {
        assignerMarkUnComplete(context, todoId, this, requestJson)
    }

    // 标记待办星标
    fun starTask(context: FragmentActivity, todoId: String) = flow {
        // The star and unstar flows are typed by the private overload's FlowCollector<Any>,
        // because it emits the raw resultResponse without unwrapping it.
        starTask(context, this, todoId)
    }

    // 取消待办星标
    fun unStarTask(context: FragmentActivity, todoId: String) = flow {
        unStarTask(context, this, todoId)
    }


    // 编辑任务
    fun updateTask(context: FragmentActivity,todoId: String, taskRequest: PostTaskRequest) = flow {
        updateTask(context, this, todoId, taskRequest)
    }

    // 移入回收站
    fun recycleTask(context: FragmentActivity, requestJson: PostTaskRecycleRequest) = flow {
        recycleTask(context, this, requestJson)
    }

    // 移出回收站
    fun unRecycleTask(context: FragmentActivity, requestJson: PostTaskRecycleRequest) = flow {
        unRecycleTask(context, this, requestJson)
    }

    // 删除任务
    fun assignerDelTask(context: FragmentActivity, todoId: String) = flow {
        assignerDelTask(context, this, todoId)
    }

    // 完成任务
    fun completeTask(context: FragmentActivity, todoId: String) = flow {
        completeTask(context, this, todoId)
    }

    // 检查创建权限
    fun checkNewTaskPermission(context: FragmentActivity) = flow {
        // Emits the whole TaskCreatePermissionResp rather than an inner result field, unlike most
        // flows here.
        checkNewTaskPermission(context, this)
    }

    /**
     * The service result is used with plain let, so the success test always runs. A failed
     * request, or a successful one whose resultResponse is not a TaskCreateResp, ends in a thrown
     * exception.
     */
    private suspend fun newTask(context: FragmentActivity, flowCollector: FlowCollector<Todo>, taskRequest: PostTaskRequest) {
        TaskSyncNetService.newTask(context, taskRequest).let {  taskCreateResp ->
            if (taskCreateResp.isRequestSuccess && taskCreateResp.resultResponse is TaskCreateResp) {
                flowCollector.emit((taskCreateResp.resultResponse as TaskCreateResp).result)
            } else {
                // Throwing inside the flow body ends the flow and rethrows at the collector, so a
                // failed create emits no value.
                throw NetworkHttpResultErrorHandler.toException(taskCreateResp)
            }
        }
    }

    private suspend fun getTaskList(context: FragmentActivity, flowCollector: FlowCollector<TaskListResult>, beginTime: Long) {
        // With ?.let, a null from the service skips the whole block. The flow then finishes with
        // no value and no error, which a collector must tell apart from a failure.
        TaskSyncNetService.getTaskList(context, beginTime)?.let { taskListResp ->
            if (taskListResp.isRequestSuccess && taskListResp.resultResponse is TaskListResp) {
                flowCollector.emit((taskListResp.resultResponse as TaskListResp).result)
            } else {
                throw NetworkHttpResultErrorHandler.toException(taskListResp)
            }
        }
    }

    /**
     * Same check-then-emit shape as getTaskList. The emitted Task is the result field of
     * TaskDetailResp, and any other response type throws even when isRequestSuccess is true.
     */
    private suspend fun getTaskDetail(context: FragmentActivity, flowCollector: FlowCollector<Task>, todoId: String ) {
        TaskSyncNetService.getTaskDetail(context, todoId)?.let { taskDetailResp ->
            if (taskDetailResp.isRequestSuccess && taskDetailResp.resultResponse is TaskDetailResp) {
                flowCollector.emit((taskDetailResp.resultResponse as TaskDetailResp).result)
            } else {
                throw NetworkHttpResultErrorHandler.toException(taskDetailResp)
            }
        }
    }

    /**
     * For plain status calls the only check beyond isRequestSuccess is that resultResponse is
     * non-null. The BasicResponseJSON itself is emitted, with no type test or unwrapping.
     */
    private suspend fun finishTask(context: FragmentActivity, flowCollector: FlowCollector<BasicResponseJSON>, todoId: String) {
        TaskSyncNetService.finishTask(context, todoId)?.let { finishTaskResp ->
            if (finishTaskResp.isRequestSuccess && finishTaskResp.resultResponse != null) {
                // Example: a successful request with a body emits one BasicResponseJSON. The same
                // request with a null body falls to the else branch and throws, even though
                // isRequestSuccess was true.
                flowCollector.emit(finishTaskResp.resultResponse)
            } else {
                throw NetworkHttpResultErrorHandler.toException(finishTaskResp)
            }
        }
    }

    /**
     * Differs from assigneeUnCompleteTask only in the service method it calls; the response
     * handling is identical, including the empty completion on a null service result.
     */
    private suspend fun assignerUnCompleteTask(context: FragmentActivity, flowCollector: FlowCollector<BasicResponseJSON>, todoId: String) {
        TaskSyncNetService.assignerUnCompleteTask(context, todoId)?.let {
            if (it.isRequestSuccess && it.resultResponse != null) {
                flowCollector.emit(it.resultResponse)
            } else {
                throw NetworkHttpResultErrorHandler.toException(it)
            }
        }
    }

    private suspend fun assigneeUnCompleteTask(context: FragmentActivity, flowCollector: FlowCollector<BasicResponseJSON>, todoId: String) {
        TaskSyncNetService.assigneeUnCompleteTask(context, todoId)?.let {
            if (it.isRequestSuccess && it.resultResponse != null) {
                flowCollector.emit(it.resultResponse)
            } else {
                throw NetworkHttpResultErrorHandler.toException(it)
            }
        }
    }


    private suspend fun addExecutor(context: FragmentActivity, todoId: String, flowCollector: FlowCollector<TaskParticipantsResult>, requestJson: PostTaskAddMemberRequest) {
        TaskSyncNetService.addExecutor(context,todoId, requestJson)?.let { taskListResp ->
            if (taskListResp.isRequestSuccess && taskListResp.resultResponse is TaskParticipantsResp) {
                flowCollector.emit((taskListResp.resultResponse as TaskParticipantsResp).result)
            } else {
                throw NetworkHttpResultErrorHandler.toException(taskListResp)
            }
        }
    }

    private suspend fun removeExecutor(context: FragmentActivity, todoId: String, flowCollector: FlowCollector<TaskParticipantsResult>, requestJson: PostTaskDelMemberRequest) {
        TaskSyncNetService.removeExecutor(context,todoId, requestJson)?.let { taskListResp ->
            if (taskListResp.isRequestSuccess && taskListResp.resultResponse is TaskParticipantsResp) {
                flowCollector.emit((taskListResp.resultResponse as TaskParticipantsResp).result)
            } else {
                throw NetworkHttpResultErrorHandler.toException(taskListResp)
            }
        }
    }

    private suspend fun addFollower(context: FragmentActivity, todoId: String, flowCollector: FlowCollector<TaskParticipantsResult>, requestJson: PostTaskAddMemberRequest) {
        // Unlike its siblings this uses plain let, so the block runs on whatever the service
        // returns, and isRequestSuccess is read without a null check first.
        TaskSyncNetService.addFollower(context,todoId, requestJson).let { taskListResp ->
            if (taskListResp.isRequestSuccess && taskListResp.resultResponse is TaskParticipantsResp) {
                flowCollector.emit((taskListResp.resultResponse as TaskParticipantsResp).result)
            } else {
                throw NetworkHttpResultErrorHandler.toException(taskListResp)
            }
        }
    }

    private suspend fun removeFollower(context: FragmentActivity, todoId: String, flowCollector: FlowCollector<TaskParticipantsResult>, requestJson: PostTaskDelMemberRequest) {
        TaskSyncNetService.removeFollower(context,todoId, requestJson)?.let { taskListResp ->
            if (taskListResp.isRequestSuccess && taskListResp.resultResponse is TaskParticipantsResp) {
                flowCollector.emit((taskListResp.resultResponse as TaskParticipantsResp).result)
            } else {
                throw NetworkHttpResultErrorHandler.toException(taskListResp)
            }
        }
    }

    private suspend fun addCollaborator(context: FragmentActivity, todoId: String, flowCollector: FlowCollector<TaskParticipantsResult>, requestJson: PostTaskAddMemberRequest) {
        TaskSyncNetService.addCollaborator(context,todoId, requestJson)?.let { taskListResp ->
            if (taskListResp.isRequestSuccess && taskListResp.resultResponse is TaskParticipantsResp) {
                flowCollector.emit((taskListResp.resultResponse as TaskParticipantsResp).result)
            } else {
                throw NetworkHttpResultErrorHandler.toException(taskListResp)
            }
        }
    }

    private suspend fun removeCollaborator(context: FragmentActivity, todoId: String, flowCollector: FlowCollector<TaskParticipantsResult>, requestJson: PostTaskDelMemberRequest) {
        TaskSyncNetService.removeCollaborator(context,todoId, requestJson)?.let { taskListResp ->
            if (taskListResp.isRequestSuccess && taskListResp.resultResponse is TaskParticipantsResp) {
                flowCollector.emit((taskListResp.resultResponse as TaskParticipantsResp).result)
            } else {
                throw NetworkHttpResultErrorHandler.toException(taskListResp)
            }
        }
    }


    /**
     * The request body carries the handling details to the service. This flow emits the raw
     * BasicResponseJSON once resultResponse is non-null, and throws otherwise.
     */
    private suspend fun assignerMarkComplete(context: FragmentActivity, todoId: String, flowCollector: FlowCollector<BasicResponseJSON>, requestJson: PostTaskHandleTaskRequest) {
        TaskSyncNetService.assignerMarkComplete(context,todoId, requestJson)?.let { assignerMarkCompleteResp ->
            if (assignerMarkCompleteResp.isRequestSuccess && assignerMarkCompleteResp.resultResponse != null) {
                flowCollector.emit(assignerMarkCompleteResp.resultResponse)
            } else {
                throw NetworkHttpResultErrorHandler.toException(assignerMarkCompleteResp)
            }
        }
    }

    private suspend fun assignerMarkUnComplete(context: FragmentActivity, todoId: String, flowCollector: FlowCollector<BasicResponseJSON>, requestJson: PostTaskHandleTaskRequest) {
        TaskSyncNetService.assignerMarkUnComplete(context,todoId, requestJson)?.let { assignerMarkCompleteResp ->
            if (assignerMarkCompleteResp.isRequestSuccess && assignerMarkCompleteResp.resultResponse != null) {
                flowCollector.emit(assignerMarkCompleteResp.resultResponse)
            } else {
                throw NetworkHttpResultErrorHandler.toException(assignerMarkCompleteResp)
            }
        }
    }


    private suspend fun starTask(context: FragmentActivity, flowCollector: FlowCollector<Any>, todoId: String) {
        TaskSyncNetService.starTask(context = context, todoId = todoId)?.let {
            if (it.isRequestSuccess && it.resultResponse != null) {
                flowCollector.emit(it.resultResponse)
            } else {
                throw NetworkHttpResultErrorHandler.toException(it)
            }
        }
    }


    private suspend fun unStarTask(context: FragmentActivity, flowCollector: FlowCollector<Any>, todoId: String) {
        TaskSyncNetService.unStarTask(context = context, todoId = todoId)?.let {
            if (it.isRequestSuccess && it.resultResponse != null) {
                flowCollector.emit(it.resultResponse)
            } else {
                throw NetworkHttpResultErrorHandler.toException(it)
            }
        }
    }


    /**
     * An update counts as done only when the service answers with a TaskDetailResp. The Task
     * inside that response is emitted, and any other response type throws.
     */
    private suspend fun updateTask(context: FragmentActivity, flowCollector: FlowCollector<Task>, todoId: String, taskRequest: PostTaskRequest) {
        TaskSyncNetService.updateTask(context,todoId,taskRequest).let {  taskCreateResp ->
            if (taskCreateResp.isRequestSuccess && taskCreateResp.resultResponse is TaskDetailResp) {
                flowCollector.emit((taskCreateResp.resultResponse as TaskDetailResp).result)
            } else {
                throw NetworkHttpResultErrorHandler.toException(taskCreateResp)
            }
        }
    }


    /**
     * Success is judged by a TaskParticipantsResp, and its TaskParticipantsResult is what the
     * recycle flow emits; unRecycleTask follows the same rule.
     */
    private suspend fun recycleTask(context: FragmentActivity, flowCollector: FlowCollector<TaskParticipantsResult>, requestJson: PostTaskRecycleRequest) {
        TaskSyncNetService.recycleTask(context, requestJson).let { taskListResp ->
            if (taskListResp.isRequestSuccess && taskListResp.resultResponse is TaskParticipantsResp) {
                flowCollector.emit((taskListResp.resultResponse as TaskParticipantsResp).result)
            } else {
                throw NetworkHttpResultErrorHandler.toException(taskListResp)
            }
        }
    }

    private suspend fun unRecycleTask(context: FragmentActivity, flowCollector: FlowCollector<TaskParticipantsResult>, requestJson: PostTaskRecycleRequest) {
        TaskSyncNetService.unRecycleTask(context, requestJson).let { taskListResp ->
            if (taskListResp.isRequestSuccess && taskListResp.resultResponse is TaskParticipantsResp) {
                flowCollector.emit((taskListResp.resultResponse as TaskParticipantsResp).result)
            } else {
                throw NetworkHttpResultErrorHandler.toException(taskListResp)
            }
        }
    }

    /**
     * Emits the raw resultResponse to a FlowCollector<Any>. A null service result completes the
     * flow empty, with no exception.
     */
    private suspend fun assignerDelTask(context: FragmentActivity, flowCollector: FlowCollector<Any>, todoId: String) {
        TaskSyncNetService.assignerDelTask(context = context, todoId = todoId)?.let {
            if (it.isRequestSuccess && it.resultResponse != null) {
                flowCollector.emit(it.resultResponse)
            } else {
                throw NetworkHttpResultErrorHandler.toException(it)
            }
        }
    }


    /**
     * Same handling as finishTask, but against the service's completeTask call, so the flow emits
     * the non-null BasicResponseJSON or throws.
     */
    private suspend fun completeTask(context: FragmentActivity, flowCollector: FlowCollector<BasicResponseJSON>, todoId: String) {
        TaskSyncNetService.completeTask(context, todoId)?.let {
            if (it.isRequestSuccess && it.resultResponse != null) {
                flowCollector.emit(it.resultResponse)
            } else {
                throw NetworkHttpResultErrorHandler.toException(it)
            }
        }
    }


    /**
     * The permission response is emitted whole, so the caller reads the permission fields from
     * TaskCreatePermissionResp itself.
     */
    private suspend fun checkNewTaskPermission(context: FragmentActivity, flowCollector: FlowCollector<TaskCreatePermissionResp>) {
        TaskSyncNetService.checkNewTaskPermission(context).let { taskCreateResp ->
            if (taskCreateResp.isRequestSuccess && taskCreateResp.resultResponse is TaskCreatePermissionResp) {
                flowCollector.emit((taskCreateResp.resultResponse as TaskCreatePermissionResp))
            } else {
                throw NetworkHttpResultErrorHandler.toException(taskCreateResp)
            }
        }
    }

    /**
     * The flow is the package's taskScope flow for this context, and it runs again on each
     * collection. Unlike the methods above, it takes a plain Context rather than a
     * FragmentActivity.
     */
    fun taskScope(context: Context): Flow<Boolean> = com.selnotro.atwork.modules.task.repository.taskScope(context)
    /**
     * Built the same way as taskScope, from the package's taskDiscussionMemberDeny flow, and typed
     * to emit lists of strings.
     */
    fun taskDiscussionMemberDeny(context: Context): Flow<ArrayList<String>> = com.selnotro.atwork.modules.task.repository.taskDiscussionMemberDeny(context)

}
