/*
 * Suspendable callback that only refreshes every tab with an empty id list.
 */
package com.selnotro.atwork.modules.task.fragment

class TaskMainFragmentReceiveRefreshAction(private val fragment: TaskMainFragment) {
    suspend operator fun invoke(value: Boolean) = fragment.run {
        refreshAllTabData(arrayListOf())
    }
}
