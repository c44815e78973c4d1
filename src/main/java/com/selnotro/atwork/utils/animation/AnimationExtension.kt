/*
 * Fades the background of a view's parent in or out alongside an Animation playing on that view.
 * It drives the background alpha from 0 to 255, or back, over that animation's duration.
 */
package com.selnotro.atwork.utils.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation

/* with root animation */
fun startPushViewBgAnimation(view: View, inFromBottomAnimation: Animation) {
    // The view's parent must itself be a View.
    val parent = view.parent as View
    val bg = parent.background
    // mutate() gives the drawable its own state, so the alpha change does not spread to other
    // views sharing that background. With a null background the animator still runs but updates
    // nothing.
    val mutate = bg?.mutate()

    ValueAnimator.ofInt(0, 255)
            .setDuration(inFromBottomAnimation.duration).apply {
                addUpdateListener {
                    mutate?.alpha = it.animatedValue as Int
                }

            }.start()


}

/**
 * 关闭的时候让 root 的 view 背景有动画
 * @param childView 第一个子view
 * @param childViewAnimation 第一个子view 的 退场动画
 */
fun finishPullViewBgAnimation(childView: View, childViewAnimation: Animation) {
    val parent = childView.parent as View
    val bg = parent.background
    val mutate = bg?.mutate()

    ValueAnimator.ofInt(255, 0)
            .setDuration(childViewAnimation.duration).apply {
                addUpdateListener {
                    mutate?.alpha = it.animatedValue as Int
                }

            }.start()

}
