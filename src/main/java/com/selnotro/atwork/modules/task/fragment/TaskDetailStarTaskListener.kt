/*
 * Stars the task shown in a TaskDetailFragment. The update flow runs upstream on the IO
 * dispatcher, and each emission marks the fragment's task as starred.
 */
package com.selnotro.atwork.modules.task.fragment

import com.selnotro.atwork.modules.task.vm.TaskCommonVM
import com.w6s.getCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TaskDetailStarTaskListener(private val fragment: TaskDetailFragment) : TaskCommonVM.OnStarTaskListener {
    override fun starTask() {
        // Raised before the update is launched, so it is set whether or not the update later
        // succeeds.
        refreshDbData = true

        // "1" marks the task as starred
        fragment.repository.updateStar(fragment.mActivity,fragment.mTaskDetail!!, "1")
            .flowOn(Dispatchers.IO)
            .onEach {
                fragment.starTask()
            }
            .launchIn(getCoroutineScope(fragment.requireContext()))
    }
}
