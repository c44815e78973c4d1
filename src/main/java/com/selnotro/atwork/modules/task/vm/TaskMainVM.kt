/*
 * Loads the task list from a given begin time and hands it to a registered listener. The
 * repository flow runs on IO and is collected in viewModelScope. Both success and failure go
 * through onTaskListHandleOnMain, which always dismisses the progress dialog on the main
 * dispatcher.
 */
package com.selnotro.atwork.modules.task.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskListResult
import com.selnotro.atwork.modules.task.repository.TaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TaskMainVM : ViewModel() {

    private val repository = TaskRepository()

    interface OnDataListener {
        fun taskList(list: TaskListResult)
    }

    /**
     * This must be set through setDataListener before the result arrives, because if it is null
     * the loaded list is silently dropped.
     */
    var mListener: OnDataListener? = null

    fun getTaskList(activity: FragmentActivity, beginTime: Long, progress: ProgressDialogHelper) {

        repository.getTaskList(activity, beginTime).flowOn(Dispatchers.IO).onEach {
            onTaskListHandleOnMain(activity, true, it, progress)
        }.catch {
            // Failures show no message: the dialog is dismissed and the listener is never called.
            onTaskListHandleOnMain(activity, false, null, progress)
        }.launchIn(viewModelScope)
    }


    private fun onTaskListHandleOnMain(
        activity: FragmentActivity,
        isSuccess: Boolean,
        data: TaskListResult?,
        progressHelper: ProgressDialogHelper
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            progressHelper.dismiss()
            if (data != null && isSuccess && mListener != null) {
                mListener!!.taskList(data)
            }
        }
    }

    fun setDataListener(listener: OnDataListener) {
        mListener = listener
    }
}
