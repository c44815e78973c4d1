/*
 * Handles a failed remote bing fetch. Only on the first load does it toast the detail failure and
 * finish the activity, so failures during later refreshes are silent.
 */
package com.selnotro.atwork.modules.bing.vm

import android.app.Activity

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.w6s.module.bing.model.Bing

import kotlinx.coroutines.flow.FlowCollector

class FetchBingRemoteErrorHandler(private val isFirstInit: Boolean, val activity: Activity) {

    suspend operator fun invoke(collector: FlowCollector<Bing>, e: Throwable) {
        if (isFirstInit) {
            AtworkToast.showResToast(R.string.bing_detail_fail)
            activity.finish()
        }
    }
}
