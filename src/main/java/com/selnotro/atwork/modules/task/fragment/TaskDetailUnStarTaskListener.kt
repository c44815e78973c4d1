/*
 * Clears the star on the fragment's task. The update flow runs upstream on IO, and each emission
 * resets the title-bar icon, updates the participants' star state and shows a toast.
 */
package com.selnotro.atwork.modules.task.fragment

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.task.util.setStarStatus
import com.selnotro.atwork.modules.task.vm.TaskCommonVM
import com.w6s.getCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TaskDetailUnStarTaskListener(val fragment: TaskDetailFragment) : TaskCommonVM.OnUnStarTaskListener {
    override fun unStarTask() {
        // Raised before launching, so it is set even if the update fails.
        refreshDbData = true

        // "0" clears the star of the task
        fragment.repository.updateStar(
            fragment.mActivity,
            fragment.mTaskDetail!!,
            "0"
        ).flowOn(Dispatchers.IO)
            .onEach {
                fragment.binding.vTaskDetailTitle.titleBarCommonRightImg2.setImageResource(R.mipmap.icon_task_star_normal)
                // mTaskDetail and its participants must be non-null here, or the !! operators
                // throw inside the collector.
                setStarStatus(fragment.loginUserId, fragment.mTaskDetail?.participants!!, false, fragment.mTaskDetail!!)

                AtworkToast.showToast(fragment.getString(R.string.task_flag_star_cancel_success))
            }
            .launchIn(getCoroutineScope(fragment.requireContext()))
    }
}
