/*
 * Publishes a new task through TaskRepository and reports the outcome to the user. The repository
 * flow runs on the IO dispatcher and is collected in viewModelScope, so collection stops when the
 * ViewModel is cleared. A successful emission goes to onNewTaskHandleOnMain, which dismisses the
 * progress dialog, closes the activity and sends the new task out as a local broadcast. An
 * exception instead dismisses the dialog and shows a toast chosen by error code.
 */
package com.selnotro.atwork.modules.task.vm

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.net.HttpResultException
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRequest
import com.selnotro.atwork.infrastructure.newmessage.post.task.Todo
import com.selnotro.atwork.modules.task.repository.TaskRepository
import com.w6s.ctxApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NewTaskVM : ViewModel() {

    private val repository = TaskRepository()

    fun newTask(activity: FragmentActivity, taskRequest: PostTaskRequest, progress: ProgressDialogHelper) {

        repository.newTask(activity, taskRequest).flowOn(Dispatchers.IO).onEach {
            onNewTaskHandleOnMain(activity, true, it, progress)
        }.catch {
            progress.dismiss()
            if (it is HttpResultException) {
                // server error codes returned when publishing a task
                when(it.errorCode) {
                    // Each listed error code gets its own message, so 223004 shows the
                    // too-frequent message. Any unlisted code, or an exception that is not an
                    // HttpResultException, falls back to the generic publish failure.
                    223011 -> AtworkToast.showToast(activity.getString(R.string.task_follower_limit))
                    223010 -> AtworkToast.showToast(activity.getString(R.string.task_assignee_limit))
                    223012 -> AtworkToast.showToast(activity.getString(R.string.task_collaborator_limit))
                    223004 -> AtworkToast.showToast(activity.getString(R.string.handle_too_frequent))
                    else -> AtworkToast.showToast(activity.getString(R.string.task_publish_fail))
                }
            } else {
                AtworkToast.showToast(activity.getString(R.string.task_publish_fail))
            }
        }.launchIn(viewModelScope)

    }

    private fun onNewTaskHandleOnMain(activity: FragmentActivity, isSuccess: Boolean, data: Todo?, progressHelper: ProgressDialogHelper) {
        viewModelScope.launch(Dispatchers.Main) {
            progressHelper.dismiss()
            if (data == null || !isSuccess) {
                AtworkToast.showToast(activity.getString(R.string.task_publish_fail))
            } else {
                AtworkToast.showToast(activity.getString(R.string.task_publish))
                activity.finish()
                val intent = Intent("ACTION_NEW_TASK")
                intent.putExtra("DATA_NEW_TASK", data.todo)

                LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(intent)
            }
        }
    }
}
