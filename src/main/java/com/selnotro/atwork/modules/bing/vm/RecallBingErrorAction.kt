/*
 * Shows the recall-failure string as a toast when recalling a bing fails, and keeps the screen
 * open.
 */
package com.selnotro.atwork.modules.bing.vm

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R

import kotlinx.coroutines.CoroutineScope

class RecallBingErrorAction {

    suspend operator fun invoke(scope: CoroutineScope) {
        AtworkToast.showResToast(R.string.bing_receall_fail)
    }
}
