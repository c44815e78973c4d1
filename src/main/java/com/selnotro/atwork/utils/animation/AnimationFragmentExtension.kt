/*
 * Fragment versions of the animation helpers. They act through lifecycleActivity and do nothing
 * when it is null.
 */
package com.selnotro.atwork.utils.animation

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

fun Fragment.startActivityForResultByNoAnimation(intent: Intent, requestCode: Int) {
    // The activity is started through the Fragment so the result comes back to it. Only the
    // transition override goes through lifecycleActivity.
    startActivityForResult(intent, requestCode)

    this.lifecycleActivity?.overridePendingTransition(0, 0)

}

fun Fragment.startByPushAnimation(view: View) {
    lifecycleActivity?.startByPushAnimation(view)
}

fun Fragment.finishByPullAnimation() {
    lifecycleActivity?.finishByPullAnimation()
}

fun Fragment.finishByPullAnimation(view: View) {
    lifecycleActivity?.finishByPullAnimation(view)
}

fun Fragment.finishByNoAnimation() {
    lifecycleActivity?.finishByNoAnimation()
}
