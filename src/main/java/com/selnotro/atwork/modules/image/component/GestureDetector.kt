/*
 * The platform gesture detector with one more callback: onUp, when the finger leaves the screen
 * (the picture viewer settles a pan or a zoom there).
 */
package com.selnotro.atwork.modules.image.component

import android.content.Context
import android.view.MotionEvent

class GestureDetector(context: Context, private val listener: OnGestureListener) {

    interface OnGestureListener : android.view.GestureDetector.OnGestureListener, android.view.GestureDetector.OnDoubleTapListener {
        fun onUp(e: MotionEvent): Boolean
    }

    open class SimpleOnGestureListener : android.view.GestureDetector.SimpleOnGestureListener(), OnGestureListener {
        override fun onUp(e: MotionEvent): Boolean = false
    }

    private val detector = android.view.GestureDetector(context, listener).apply { setOnDoubleTapListener(listener) }

    fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = detector.onTouchEvent(event)
        if (MotionEvent.ACTION_UP == event.actionMasked) {
            return listener.onUp(event) || handled
        }
        return handled
    }
}
