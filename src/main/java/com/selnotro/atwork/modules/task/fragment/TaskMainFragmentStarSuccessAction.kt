/*
 * Suspendable callback after a task is starred. It refreshes every tab with an empty id list, then
 * shows the star-success toast.
 */
package com.selnotro.atwork.modules.task.fragment

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R

class TaskMainFragmentStarSuccessAction(private val fragment: TaskMainFragment) {
    suspend operator fun invoke(value: Boolean) = fragment.run {
        refreshAllTabData(arrayListOf())
        AtworkToast.showToast(getString(R.string.task_flag_star_success))
    }
}
