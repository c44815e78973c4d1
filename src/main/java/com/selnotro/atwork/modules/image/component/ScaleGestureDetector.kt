/*
 * The platform pinch detector, reporting each step of a pinch with its focus point.
 */
package com.selnotro.atwork.modules.image.component

import android.content.Context
import android.view.MotionEvent

/**
 * Wraps the platform pinch detector so that listeners get this wrapper and the pinch's focus point
 * as arguments. It sees only the events that are passed to onTouchEvent.
 */
class ScaleGestureDetector(context: Context, private val listener: OnScaleGestureListener) {

    interface OnScaleGestureListener {
        /**
         * focusX and focusY are the platform detector's focus point for this step. The Boolean
         * goes back to the platform detector, which keeps building scaleFactor from the last step
         * that returned true.
         */
        fun onScale(detector: ScaleGestureDetector, focusX: Float, focusY: Float): Boolean

        /**
         * Returning false makes the platform detector ignore the rest of this pinch.
         */
        fun onScaleBegin(detector: ScaleGestureDetector): Boolean

        fun onScaleEnd(detector: ScaleGestureDetector)
    }

    /**
     * Accepts every pinch start and consumes no step, so subclasses override only the callbacks
     * they need.
     */
    open class SimpleOnScaleGestureListener : OnScaleGestureListener {
        override fun onScale(detector: ScaleGestureDetector, focusX: Float, focusY: Float): Boolean = false

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true

        override fun onScaleEnd(detector: ScaleGestureDetector) {}
    }

    /**
     * Forwards each platform callback, with this wrapper standing in for the platform detector.
     */
    private val detector = android.view.ScaleGestureDetector(context, object : android.view.ScaleGestureDetector.OnScaleGestureListener {
        override fun onScale(detector: android.view.ScaleGestureDetector): Boolean =
            listener.onScale(this@ScaleGestureDetector, detector.focusX, detector.focusY)

        override fun onScaleBegin(detector: android.view.ScaleGestureDetector): Boolean = listener.onScaleBegin(this@ScaleGestureDetector)

        override fun onScaleEnd(detector: android.view.ScaleGestureDetector) = listener.onScaleEnd(this@ScaleGestureDetector)
    })

    /**
     * How much the pinch scaled since its last step.
     */
    val scaleFactor: Float
        get() = detector.scaleFactor

    val isInProgress: Boolean
        get() = detector.isInProgress

    /**
     * Every touch event of the view must come here, and the platform detector's result is
     * returned.
     */
    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
