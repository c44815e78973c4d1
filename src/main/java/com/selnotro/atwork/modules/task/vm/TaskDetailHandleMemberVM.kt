/*
 * Sends the task-detail requests that add or remove executors, followers and collaborators, and
 * that let the creator mark a task complete or not complete. Each request is a repository flow
 * collected in viewModelScope, and every success or failure path dismisses the progress dialog
 * passed in. Member changes hand the response's participant list to mListener, so setDataListener
 * must run first for the UI to see the result. Completion changes instead send a local broadcast
 * carrying the tab index, list position and participant.
 */
package com.selnotro.atwork.modules.task.vm

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.net.HttpResultException
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskAddMemberRequest
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskDelMemberRequest
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskHandleTaskRequest
import com.selnotro.atwork.api.sdk.task.responseJson.TaskParticipantsResult
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.modules.task.repository.TaskRepository
import com.w6s.ctxApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * taskDetailActivity ----- 任务执行者，关注人，合作者 相关操作
 */
class TaskDetailHandleMemberVM: ViewModel() {

    /**
     * One repository is shared by all eight request methods; each call returns a cold flow that
     * does nothing until launchIn collects it.
     */
    private val repository = TaskRepository()

    /**
     * Nullable, so results that arrive while no listener is set are dropped after the dialog
     * closes; one listener serves all three member roles.
     */
    var mListener: OnDataListener ?= null

    /**
     * Neither callback says which role changed, so the listener has to know which request it
     * started.
     */
    interface OnDataListener {
        fun addMember(participants: ArrayList<TaskParticipants>)
        fun removeMember(participants: ArrayList<TaskParticipants>)
    }

    /**
     * 添加执行者
     */
    fun addExecutor(activity: FragmentActivity, todoId: String, requestJson: PostTaskAddMemberRequest, progress: ProgressDialogHelper) {
        // flowOn moves only the repository work onto IO; onEach and catch run in viewModelScope's
        // main-thread context. Because onEach sits upstream of catch, an exception thrown while
        // handling the result also lands in catch.
        repository.addExecutor(activity, todoId, requestJson)
            .flowOn(Dispatchers.IO)
            .onEach { response: TaskParticipantsResult ->
                onSuccessAddOnMain(activity, true, response.participants, progress)
            }
            .catch { e ->
                if(e is HttpResultException) {
                    // For this server error code, the executor-limit string is shown instead of
                    // the server's own message.
                    if(e.errorCode == 223010) {
                        progress.dismiss()
                        AtworkToast.showToast(activity.getString(R.string.task_assignee_limit))
                    } else {
                        commonErrorToast(e, progress)
                    }
                } else {
                    commonErrorToast(e, progress)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * 删除执行者
     */
    fun removeExecutor(activity: FragmentActivity, todoId: String, requestJson: PostTaskDelMemberRequest,
                       progress: ProgressDialogHelper) {
        // Removal has no code-specific branch, so every failure goes to commonErrorToast.
        repository.removeExecutor(activity, todoId, requestJson)
            .flowOn(Dispatchers.IO)
            .onEach { response: TaskParticipantsResult ->
                onSuccessDelOnMain(activity, true, response.participants, progress)
            }
            .catch { e -> commonErrorToast(e, progress) }
            .launchIn(viewModelScope)
    }

    /**
     * 添加关注人
     */
    fun addFollower(activity: FragmentActivity, todoId: String, requestJson: PostTaskAddMemberRequest,
                    progress: ProgressDialogHelper) {
        // Same pipeline as addExecutor; only the repository call and the special-cased error code
        // differ.
        repository.addFollower(activity, todoId, requestJson)
            .flowOn(Dispatchers.IO)
            .onEach { response: TaskParticipantsResult ->
                onSuccessAddOnMain(activity, true, response.participants, progress)
            }
            .catch { e ->
                if(e is HttpResultException) {
                    // This code shows the follower-limit string; other HTTP errors fall back to
                    // the server message.
                    if(e.errorCode == 223011) {
                        progress.dismiss()
                        AtworkToast.showToast(activity.getString(R.string.task_follower_limit))
                    } else {
                        commonErrorToast(e, progress)
                    }
                } else {
                    commonErrorToast(e, progress)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * 删除关注人
     */
    fun removeFollower(activity: FragmentActivity, todoId: String, requestJson: PostTaskDelMemberRequest, progress: ProgressDialogHelper) {
        // Mirrors removeExecutor against the follower call and reports through removeMember.
        repository.removeFollower(activity, todoId, requestJson)
            .flowOn(Dispatchers.IO)
            .onEach { response: TaskParticipantsResult ->
                onSuccessDelOnMain(activity, true, response.participants, progress)
            }
            .catch { e ->
                commonErrorToast(e, progress)
            }.launchIn(viewModelScope)
    }

    /**
     * 添加合作者
     */
    fun addCollaborator(activity: FragmentActivity, todoId: String, requestJson: PostTaskAddMemberRequest, progress: ProgressDialogHelper) {
        // Same pipeline as addExecutor, aimed at collaborators.
        repository.addCollaborator(activity, todoId, requestJson)
            .flowOn(Dispatchers.IO)
            .onEach { response: TaskParticipantsResult ->
                onSuccessAddOnMain(activity, true, response.participants, progress)
            }
            .catch { e ->
                if(e is HttpResultException) {
                    // This code shows the collaborator-limit string.
                    if(e.errorCode == 223012) {
                        progress.dismiss()
                        AtworkToast.showToast(activity.getString(R.string.task_collaborator_limit))
                    } else {
                        commonErrorToast(e, progress)
                    }
                } else {
                    commonErrorToast(e, progress)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * 删除合作者
     */
    fun removeCollaborator(activity: FragmentActivity, todoId: String, requestJson: PostTaskDelMemberRequest,
                           progress: ProgressDialogHelper) {
        // Mirrors removeExecutor against the collaborator call.
        repository.removeCollaborator(activity, todoId, requestJson)
            .flowOn(Dispatchers.IO)
            .onEach { response: TaskParticipantsResult ->
                onSuccessDelOnMain(activity, true, response.participants, progress)
            }
            .catch { e ->
                commonErrorToast(e, progress)
            }
            .launchIn(viewModelScope)
    }

    /**
     * 创建人将任务标记为完成
     */
    fun assignerMarkComplete(activity: FragmentActivity, todoId: String, requestJson: PostTaskHandleTaskRequest,
                             progress: ProgressDialogHelper, tabIndex: Int, clickPosition: Int, taskParticipant: TaskParticipants) {
        // The response body is ignored, and the outcome goes out as a broadcast rather than
        // through mListener.
        repository.assignerMarkComplete(activity, todoId, requestJson)
            .flowOn(Dispatchers.IO)
            .onEach {
                // This already runs on the main thread, because onEach uses viewModelScope's
                // context.
                progress.dismiss()
                // Receivers must register this exact action with LocalBroadcastManager and read
                // the three extras under the keys below.
                val intent = Intent("ACTION_MARK_TASK_STATUS_FINISH").apply {
                    putExtra("DATA_MARK_TASK_TAB_INDEX", tabIndex)
                    putExtra("DATA_MARK_TASK_POSITION", clickPosition)
                    // The cast selects the Parcelable overload of putExtra. If it throws, catch
                    // dismisses the dialog but shows no toast, since the exception is not an
                    // HttpResultException.
                    putExtra("DATA_MARK_TASK", taskParticipant as Parcelable)
                }
                // The application context is used, so sending does not depend on the activity
                // passed in.
                LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(intent)
            }
            .catch { e ->
                commonErrorToast(e, progress)
            }
            .launchIn(viewModelScope)
    }

    /**
     * 创建人将任务标记为未完成
     */
    fun assignerMarkUnComplete(activity: FragmentActivity, todoId: String, requestJson: PostTaskHandleTaskRequest,
                               progress: ProgressDialogHelper, tabIndex: Int, clickPosition: Int, taskParticipant: TaskParticipants) {
        // Same as assignerMarkComplete except for the repository call and the broadcast action.
        repository.assignerMarkUnComplete(activity, todoId, requestJson)
            .flowOn(Dispatchers.IO)
            .onEach {
                progress.dismiss()
                val intent = Intent("ACTION_MARK_TASK_STATUS_NO_FINISH").apply {
                    putExtra("DATA_MARK_TASK_TAB_INDEX", tabIndex)
                    putExtra("DATA_MARK_TASK_POSITION", clickPosition)
                    putExtra("DATA_MARK_TASK", taskParticipant as Parcelable)
                }
                LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(intent)
            }
            .catch { e ->
                commonErrorToast(e, progress)
            }
            .launchIn(viewModelScope)
    }

    /**
     * A null participant list still dismisses the dialog but never reaches the listener.
     */
    private fun onSuccessAddOnMain(activity: FragmentActivity, isSuccess: Boolean, participants: ArrayList<TaskParticipants>?,
                          progress: ProgressDialogHelper) {
        // Starts a separate coroutine on Main, so the dialog and listener are touched on the UI
        // thread after the calling onEach returns.
        viewModelScope.launch(Dispatchers.Main) {
            progress.dismiss()
            if(participants != null && isSuccess) {
                mListener?.addMember(participants)
            }
        }
    }

    /**
     * Removal counterpart of onSuccessAddOnMain, passing the response's list to removeMember.
     */
    private fun onSuccessDelOnMain(activity: FragmentActivity, isSuccess: Boolean, participants: ArrayList<TaskParticipants>?,
                          progress: ProgressDialogHelper) {
        viewModelScope.launch(Dispatchers.Main) {
            progress.dismiss()
            if(participants != null && isSuccess) {
                mListener?.removeMember(participants)
            }
        }
    }

    private fun commonErrorToast(throwable: Throwable, progress: ProgressDialogHelper) {
        progress.dismiss()
        // Only HttpResultException supplies a message to show; any other throwable, such as a
        // network failure, just closes the dialog silently.
        if(throwable is HttpResultException) {
            AtworkToast.showToast(throwable.errorMsg)
        }
    }


    /**
     * Replaces any earlier listener; mListener is public, so it can also be assigned directly.
     */
    fun setDataListener(listener: OnDataListener) {
        this.mListener = listener
    }

}
