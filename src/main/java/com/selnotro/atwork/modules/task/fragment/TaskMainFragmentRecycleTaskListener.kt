package com.selnotro.atwork.modules.task.fragment

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.task.responseJson.TaskParticipantsResult
import com.selnotro.atwork.modules.task.vm.TaskCommonVM
import com.w6s.getCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TaskMainFragmentRecycleTaskListener(
    private val fragment: TaskMainFragment,
    private val todoIds: Array<String>
) : TaskCommonVM.OnRecycleTaskListener {
    override fun recycleTask(result: TaskParticipantsResult?) {
        fragment.repository.updateRecycle(fragment.mActivity, todoIds[0], "1")
            .flowOn(Dispatchers.IO)
            .onEach {
                AtworkToast.showToast(fragment.getString(R.string.task_remove_to_recycle_bin))
                fragment.refreshAllTabData(ArrayList())
            }
            .launchIn(fragment.requireContext().getCoroutineScope())
    }
}
