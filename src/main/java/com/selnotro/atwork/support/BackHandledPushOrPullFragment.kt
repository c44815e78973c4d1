/*
 * Gives a layout-based fragment an entrance animation and an exit animation on one root view.
 * Subclasses supply animationRoot: startByPushAnimation runs on it once the view exists, and
 * finishByPullAnimation runs on it when back is pressed.
 */
package com.selnotro.atwork.support

import android.os.Bundle
import android.view.View
import com.selnotro.atwork.utils.animation.finishByPullAnimation
import com.selnotro.atwork.utils.animation.startByPushAnimation

abstract class BackHandledPushOrPullFragment(layoutId: Int): BackHandledFragment(layoutId) {

    /**
     * 需要 push 动画的跟布局
     */
    abstract val animationRoot: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startByPushAnimation(animationRoot)
    }

    override fun onBackPressed(): Boolean {
        finishByPullAnimation(animationRoot)
        // Returns false after starting the exit animation, so the back press is not reported as
        // handled here.
        return false
    }
}
