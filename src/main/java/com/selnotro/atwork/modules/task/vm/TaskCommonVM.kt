/*
 * Runs task actions against TaskRepository and reports each outcome to a listener the caller
 * supplies. The actions are starring, unstarring, updating, moving tasks to and from the recycle
 * bin, deletion by the assigner, and a new-task permission check. Every method follows one path:
 * the repository flow runs on Dispatchers.IO, is collected in viewModelScope, and the caller's
 * progress dialog is dismissed first on both success and failure. Success hands the emitted value
 * to the listener, while failure shows a toast instead and never calls the listener. The shared
 * error handling in commonErrorToast shows only the server message of an HttpResultException.
 */
package com.selnotro.atwork.modules.task.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.net.HttpResultException
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRecycleRequest
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRequest
import com.selnotro.atwork.api.sdk.task.responseJson.TaskParticipantsResult
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.modules.task.repository.TaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TaskCommonVM : ViewModel() {

    /**
     * A single repository is shared by all calls on this ViewModel; requests launched here are
     * cancelled when viewModelScope is cleared, so a pending result may never reach the listener.
     */
    private val repository = TaskRepository()

    fun starTask(activity: FragmentActivity, todoId: String, progress: ProgressDialogHelper, listener: OnStarTaskListener) {
        // flowOn affects only the repository flow above it, so onEach and catch run on
        // viewModelScope's main-thread dispatcher, where dismissing the dialog and calling the
        // listener happen.
        repository.starTask(activity, todoId)
            .flowOn(Dispatchers.IO)
            .onEach {
                progress.dismiss()
                listener.starTask()
            }
            .catch {
                // Because onEach sits above catch, an exception thrown by the listener also lands
                // here, which dismisses the dialog a second time and shows the star-failure toast.
                progress.dismiss()
                AtworkToast.showToast(activity.getString(R.string.task_flag_star_fail))
            }
            .launchIn(viewModelScope)
    }

    fun interface OnStarTaskListener {
        fun starTask()
    }

    fun unStarTask(activity: FragmentActivity, todoId: String, progress: ProgressDialogHelper, listener: OnUnStarTaskListener) {
        repository.unStarTask(activity, todoId)
            .flowOn(Dispatchers.IO)
            .onEach {
                progress.dismiss()
                listener.unStarTask()
            }
            .catch {
                progress.dismiss()
                // Any failure here shows this fixed message, unlike updateTask, which shows the
                // server's text.
                AtworkToast.showToast(activity.getString(R.string.task_flag_star_cancel_fail))
            }
            .launchIn(viewModelScope)
    }

    fun interface OnUnStarTaskListener {
        fun unStarTask()
    }

    fun updateTask(
        activity: FragmentActivity,
        todoId: String,
        taskRequest: PostTaskRequest,
        progress: ProgressDialogHelper,
        listener: OnUpdateTaskListener
    ) {
        repository.updateTask(activity, todoId, taskRequest)
            .flowOn(Dispatchers.IO)
            .onEach { task ->
                progress.dismiss()
                // The listener accepts a nullable Task and receives the emitted value unchanged.
                listener.updateTask(task)
            }
            .catch { e ->
                commonErrorToast(e, progress)
            }
            .launchIn(viewModelScope)
    }

    fun interface OnUpdateTaskListener {
        fun updateTask(task: Task?)
    }

    fun recycleTask(
        activity: FragmentActivity,
        requestJson: PostTaskRecycleRequest,
        progress: ProgressDialogHelper,
        listener: OnRecycleTaskListener
    ) {
        repository.recycleTask(activity, requestJson)
            .flowOn(Dispatchers.IO)
            .onEach { result ->
                progress.dismiss()
                // recycleTask and unRecycleTask take the same request type; they differ only in
                // the repository call and in error handling, since this one shows the server
                // message through commonErrorToast.
                listener.recycleTask(result)
            }
            .catch { e ->
                commonErrorToast(e, progress)
            }
            .launchIn(viewModelScope)
    }

    fun interface OnRecycleTaskListener {
        fun recycleTask(result: TaskParticipantsResult?)
    }

    fun unRecycleTask(
        activity: FragmentActivity,
        requestJson: PostTaskRecycleRequest,
        progress: ProgressDialogHelper,
        listener: OnUnRecycleTaskListener
    ) {
        repository.unRecycleTask(activity, requestJson)
            .flowOn(Dispatchers.IO)
            .onEach { result ->
                progress.dismiss()
                listener.unRecycleTask(result)
            }
            .catch {
                progress.dismiss()
                // Every failure, HTTP or not, shows this fixed recycle-failure text.
                AtworkToast.showToast(activity.getString(R.string.task_recycle_task_fail))
            }
            .launchIn(viewModelScope)
    }

    fun interface OnUnRecycleTaskListener {
        fun unRecycleTask(result: TaskParticipantsResult?)
    }

    fun assignerDelTask(
        activity: FragmentActivity,
        todoId: String,
        progress: ProgressDialogHelper,
        listener: OnAssignerDelTaskListener
    ) {
        repository.assignerDelTask(activity, todoId)
            .flowOn(Dispatchers.IO)
            .onEach {
                progress.dismiss()
                // The listener gets no data because the emitted value is ignored.
                listener.assignerDelTask()
            }
            .catch { e ->
                commonErrorToast(e, progress)
            }
            .launchIn(viewModelScope)
    }

    fun interface OnAssignerDelTaskListener {
        fun assignerDelTask()
    }

    interface NewTaskPermissionListener{
        fun hasPermission(result: Boolean)
    }

    /**
     * progress is optional here, so both paths use a safe call; on failure the listener is never
     * told, and errors other than HttpResultException end silently after the dismiss.
     */
    fun checkHasNewTaskPermission(activity: FragmentActivity, progress: ProgressDialogHelper?, listener: NewTaskPermissionListener) {
        repository.checkNewTaskPermission(activity)
            .flowOn(Dispatchers.IO)
            .onEach { resp ->
                progress?.dismiss()
                listener.hasPermission(resp.result)
            }
            .catch { e ->
                progress?.dismiss()
                if (e is HttpResultException) {
                    AtworkToast.showToast(e.errorMsg)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Always dismisses the dialog first; only an HttpResultException produces a toast, using its
     * errorMsg, so other failures such as I/O errors leave the user without a message.
     */
    private fun commonErrorToast(
        throwable: Throwable,
        progress: ProgressDialogHelper
    ) {
        progress.dismiss()
        if (throwable is HttpResultException) {
            AtworkToast.showToast(throwable.errorMsg)
        }
    }
}
