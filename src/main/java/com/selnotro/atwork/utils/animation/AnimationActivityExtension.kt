/*
 * Extension functions that start or finish an Activity either with a slide-from-bottom transition
 * or with none. Each one calls the AtworkBaseActivity overload with false when it can, and
 * otherwise the plain platform call. Then overridePendingTransition sets the window animations.
 * The variants that take a view animate that view rather than the window.
 */
package com.selnotro.atwork.utils.animation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.selnotro.atwork.R
import com.selnotro.atwork.support.AtworkBaseActivity

/* push animation */
fun Activity.startActivityByPushAnimation(intent: Intent) {
    if (this is AtworkBaseActivity) {
        this.startActivity(intent, false)

    } else {
        this.startActivity(intent)
    }

    // This must come after the start call: the new screen slides in from the bottom, and 0 gives
    // the current screen no exit animation.
    overridePendingTransition(R.anim.in_from_bottom, 0)
}

fun Activity.startActivityByNoAnimation(intent: Intent) {
    if (this is AtworkBaseActivity) {
        this.startActivity(intent, false)

    } else {
        this.startActivity(intent)
    }

    overridePendingTransition(0, 0)
}


fun Activity.startActivityForResultByNoAnimation(intent: Intent, requestCode: Int) {
    if (this is AtworkBaseActivity) {
        this.startActivityForResult(intent, requestCode, false)
    } else {
        this.startActivityForResult(intent, requestCode)
    }

    overridePendingTransition(0, 0)
}


/* with root animation */
fun Activity.startByPushAnimation(view: View) {
    // This only animates the view. It neither starts nor finishes anything.
    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.in_from_bottom))
}

fun Activity.finishByPullAnimation() {
    if (this is AtworkBaseActivity) {
        this.finish(false)
    } else {
        finish()
    }

    // Enter is 0 and exit is out_to_bottom, so the closing screen slides down and the screen
    // beneath gets no animation.
    this.overridePendingTransition(0, R.anim.out_to_bottom)
}

/* with root animation */
fun Activity.finishByPullAnimation(view: View) {
    val pullDownAnimation = AnimationUtils.loadAnimation(this, R.anim.out_to_bottom)
    pullDownAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        // Finishing waits until the slide-out ends, and it uses no window transition so the screen
        // is not animated a second time.
        override fun onAnimationEnd(animation: Animation?) {
            finishByNoAnimation()

        }

        override fun onAnimationRepeat(animation: Animation?) {

        }


    })

    view.startAnimation(pullDownAnimation)
    // This fades the parent's background in step with the slide, because both use the same
    // animation duration.
    finishPullViewBgAnimation(view, pullDownAnimation)



}

fun Activity.finishByNoAnimation() {
    if (this is AtworkBaseActivity) {
        this.finish(false)
    } else {
        finish()
    }
    this.overridePendingTransition(0, 0)
}
