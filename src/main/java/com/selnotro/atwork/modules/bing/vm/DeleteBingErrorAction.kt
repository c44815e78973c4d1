/*
 * Shows the delete-failure string as a toast when deleting a bing fails, and leaves the screen
 * open.
 */
package com.selnotro.atwork.modules.bing.vm

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R

import kotlinx.coroutines.CoroutineScope

class DeleteBingErrorAction {

    suspend operator fun invoke(scope: CoroutineScope) {
        AtworkToast.showResToast(R.string.delete_fail)
    }
}
