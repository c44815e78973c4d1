/*
 * Dims the activity's window (alpha below 1) while a popup is over it, and lights it again (1).
 */
package com.selnotro.atwork.modules.task.util

import android.app.Activity

object ViewUtils {

    @JvmStatic
    fun setBackgroundAlpha(activity: Activity, alpha: Float) {
        val params = activity.window.attributes
        params.alpha = alpha
        activity.window.attributes = params
    }
}
