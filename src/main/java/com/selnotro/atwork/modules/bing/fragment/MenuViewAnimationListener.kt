/*
 * Ends the slide-down of the input panel being hidden on the bing detail screen: the panel is
 * taken off the screen and the panel the user asked for is shown in its place.
 */
package com.selnotro.atwork.modules.bing.fragment

import android.view.View
import android.view.animation.Animation

class MenuViewAnimationListener(
    private val hideView: View,
    private val fragment: BingDetailFragmentV2,
    private val showView: View
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        hideView.visibility = View.GONE
        fragment.showMenuView(showView)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
