/*
 * Context versions of the same helpers. When the context is an Activity they forward to the
 * Activity extensions. Otherwise starting falls back to a plain startActivity with no transition
 * control, and finishing does nothing.
 */
package com.selnotro.atwork.utils.animation

import android.app.Activity
import android.content.Context
import android.content.Intent

fun Context.startActivityByNoAnimation(intent: Intent) {
    if (this is Activity) {
        startActivityByNoAnimation(intent)

    } else {
        this.startActivity(intent)
    }

}

fun Context.startActivityByPushAnimation(intent: Intent) {
    if (this is Activity) {
        startActivityByPushAnimation(intent)

    } else {
        this.startActivity(intent)
    }

}

fun Context.finishByNoAnimation() {
    (this as? Activity)?.apply {
        finishByNoAnimation()
    }
}

fun Context.finishByPullAnimation() {
    (this as? Activity)?.apply {
        finishByPullAnimation()
    }
}
