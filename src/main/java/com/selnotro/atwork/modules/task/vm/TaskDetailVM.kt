/*
 * Loads a task's detail and sends four state changes (assigner finish or restart, assignee
 * complete or restart) through TaskRepository, then reports each outcome to one registered
 * OnDataListener. Every public method follows the same path: it takes a repository flow, moves the
 * upstream work to Dispatchers.IO with flowOn, and for each emitted value launches a Main
 * coroutine that dismisses the progress dialog and calls the listener. Failures are caught inside
 * the flow. The dialog is always dismissed and only HttpResultException produces a toast. Flows
 * are collected in viewModelScope, so clearing the ViewModel cancels pending requests. Call
 * setDataListener first, or results are dropped.
 */
package com.selnotro.atwork.modules.task.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.net.HttpResultException
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.modules.task.activity.TaskSecretActivity
import com.selnotro.atwork.modules.task.repository.TaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TaskDetailVM : ViewModel() {
    /**
     * Callbacks run on the main dispatcher after the progress dialog has been dismissed.
     */
    interface OnDataListener {
        fun taskDetail(todo: Task?, insertDb: Boolean)
        fun assignerFinishTask(todoId: String)
        fun assignerRestartTask(todoId: String)
        fun assigneeCompleteTask(todoId: String, task: Task?)
        fun assigneeRestartTask(todoId: String, task: Task?)
    }

    private val repository = TaskRepository()
    /**
     * While null, every success is silently ignored, but the dialog is still dismissed.
     */
    var mListener: OnDataListener? = null

    /**
     * insertDb is not used here and is passed back unchanged through taskDetail.
     */
    fun  getTaskDetail(activity: FragmentActivity, todoId: String, progress: ProgressDialogHelper, insertDb: Boolean) {
        repository.getTaskDetail(activity, todoId)
            .flowOn(Dispatchers.IO)
            .onEach {
                onTaskDetailHandleOnMain(activity,true, it, progress,insertDb)
            }
            .catch { throwable ->
                progress.dismiss()
                // Any other exception only closes the dialog and shows nothing to the user.
                if (throwable is HttpResultException){
                    val errorCode = throwable.errorCode
                    // The numeric error code is compared as text. 223008 opens TaskSecretActivity,
                    // 223001 shows the localized not-exist-or-deleted message, and any other code
                    // shows the server's errorMsg.
                    when (errorCode.toString()) {
                        "223008" -> {
                            TaskSecretActivity.startActivity(activity)
                        }
                        "223001" -> {
                            AtworkToast.showToast(activity.getString(R.string.task_no_exist_or_del))
                        }
                        else -> {
                            AtworkToast.showToast(throwable.errorMsg)
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun assignerUnCompleteTask(activity: FragmentActivity, todoId: String,progress: ProgressDialogHelper) {
        repository.assignerUnCompleteTask(activity, todoId)
            .flowOn(Dispatchers.IO)
            .onEach {
                // The emitted value is ignored, so any emission counts as success. The listener is
                // read when this coroutine runs, not when the flow emits.
                viewModelScope.launch(Dispatchers.Main) {
                    progress.dismiss()
                    if (mListener != null){
                        mListener!!.assignerRestartTask(todoId)
                    }
                }
            }
            .catch { throwable ->
                commonErrorToast(throwable, progress)
            }
            .launchIn(viewModelScope)
    }

    /**
     * task is never sent to the repository. It is only handed back in assigneeRestartTask so the
     * caller can update its copy.
     */
    fun assigneeUnCompleteTask(activity: FragmentActivity, task: Task, todoId: String,progress: ProgressDialogHelper) {
        repository.assigneeUnCompleteTask(activity, todoId)
            .flowOn(Dispatchers.IO)
            .onEach {
                viewModelScope.launch(Dispatchers.Main) {
                    progress.dismiss()
                    if (mListener != null){
                        mListener!!.assigneeRestartTask(todoId, task)
                    }
                }
            }
            .catch { throwable ->
                commonErrorToast(throwable, progress)
            }
            .launchIn(viewModelScope)
    }

    fun finishTask(activity: FragmentActivity, todoId: String,progress: ProgressDialogHelper) {
        repository.finishTask(activity, todoId)
            .flowOn(Dispatchers.IO)
            .onEach {
                viewModelScope.launch(Dispatchers.Main) {
                    progress.dismiss()
                    if (mListener != null){
                        mListener!!.assignerFinishTask(todoId)
                    }
                }
            }
            .catch { throwable ->
                commonErrorToast(throwable, progress)
            }
            .launchIn(viewModelScope)
    }

    fun completeTask(activity: FragmentActivity, task: Task, todoId: String,progress: ProgressDialogHelper) {
        repository.completeTask(activity, todoId)
            .flowOn(Dispatchers.IO)
            .onEach {
                viewModelScope.launch(Dispatchers.Main) {
                    progress.dismiss()
                    if (mListener != null){
                        mListener!!.assigneeCompleteTask(todoId, task)
                    }
                }
            }
            .catch { throwable ->
                commonErrorToast(throwable, progress)
            }
            .launchIn(viewModelScope)
    }

    private fun onTaskDetailHandleOnMain(activity: FragmentActivity,isSuccess: Boolean,todo: Task?, progress: ProgressDialogHelper,insertDb: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            progress.dismiss()
            if (todo != null && isSuccess && mListener != null){
                mListener!!.taskDetail(todo, insertDb)
            }
        }
    }

    /**
     * Shared by the four state-change methods. Unlike getTaskDetail, it does not branch on
     * specific error codes.
     */
    private fun commonErrorToast(throwable: Throwable, progress: ProgressDialogHelper) {
        progress.dismiss()
        if (throwable is HttpResultException){
            AtworkToast.showToast(throwable.errorMsg)
        }
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    fun setDataListener(listener: OnDataListener){
        this.mListener = listener
    }
}
