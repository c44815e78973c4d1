/*
 * Counterpart of the star-success action for removing a star. It refreshes all tabs first, then
 * shows the cancel-success toast.
 */
package com.selnotro.atwork.modules.task.fragment

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R

class TaskMainFragmentStarCancelAction(private val fragment: TaskMainFragment) {
    suspend operator fun invoke(value: Boolean) = fragment.run {
        refreshAllTabData(arrayListOf())
        AtworkToast.showToast(getString(R.string.task_flag_star_cancel_success))
    }
}
