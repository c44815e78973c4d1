/*
 * Fragment versions of the animation helpers. They act through the fragment's activity and do nothing
 * when it is null.
 */
package com.selnotro.atwork.utils.animation

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

fun Fragment.startActivityForResultByNoAnimation(intent: Intent, requestCode: Int) {
    // The activity is started through the Fragment so the result comes back to it. Only the
    // transition override goes through the activity.
    startActivityForResult(intent, requestCode)

    this.activity?.overridePendingTransition(0, 0)

}

fun Fragment.startByPushAnimation(view: View) {
    activity?.startByPushAnimation(view)
}

fun Fragment.finishByPullAnimation() {
    activity?.finishByPullAnimation()
}

fun Fragment.finishByPullAnimation(view: View) {
    activity?.finishByPullAnimation(view)
}

fun Fragment.finishByNoAnimation() {
    activity?.finishByNoAnimation()
}
