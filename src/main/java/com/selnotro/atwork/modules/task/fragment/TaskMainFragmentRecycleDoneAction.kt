/*
 * Suspendable callback run when a recycle finishes. It shows a toast, refreshes every tab with an
 * empty id list, and then dismisses the supplied progress dialog.
 */
package com.selnotro.atwork.modules.task.fragment

import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R

class TaskMainFragmentRecycleDoneAction(
    private val fragment: TaskMainFragment,
    private val progressDialogHelper: ProgressDialogHelper
) {
    suspend operator fun invoke(value: Boolean) = fragment.run {
        AtworkToast.showToast(getString(R.string.task_remove_to_recycle_bin))
        refreshAllTabData(ArrayList())
        progressDialogHelper.dismiss()
    }
}
