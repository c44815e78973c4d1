/*
 * Applies a completed star or unstar to the cached bing. It sets the flag, refreshes the detail
 * view through the view model, sends the bing id in a local broadcast and shows the matching
 * success toast.
 */
package com.selnotro.atwork.modules.bing.vm

import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.w6s.module.bing.model.Bing

internal fun starBingResult(
    cacheBing: Bing,
    star: Boolean,
    vm: BingDetailVM,
    progressDialogHelper: ProgressDialogHelper?,
    activity: FragmentActivity,
    bingId: String,
    result: BasicResponseJSON
) {
    // The cached object is changed in place, so the refresh below publishes this same instance.
    cacheBing.setStar(star)
    vm.refreshBingDetail(cacheBing, progressDialogHelper)

    // Receivers must register for this exact action string and read the id under this exact extra
    // key.
    LocalBroadcastManager.getInstance(activity)
        .sendBroadcast(Intent("ACTION_STAR_BING").apply {
            putExtra("INTENT_STAR_BING_ID_KEY", bingId)
        })

    val starString = if (star) {
        R.string.bing_star_success
    } else {
        R.string.bing_unstar_success
    }

    vm.showToastOnMain(activity.getString(starString))
}
