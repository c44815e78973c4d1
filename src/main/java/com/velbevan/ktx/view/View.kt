/*
 * Reads view positions and sizes, turns gesture detection into tap and long-press callbacks, and
 * toggles grayscale rendering. The size helpers either return a laid-out dimension at once or
 * suspend until the next pre-draw pass. Graying sets a view tag that the reset checks before it
 * clears the layer paint.
 */
package com.velbevan.ktx.view

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.view.OneShotPreDrawListener

import com.velbevan.ktx.R

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

fun View.getAbsoluteX(): Int {
    // Index 0 receives x and index 1 receives y.
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    return location[0]
}

fun View.getAbsoluteY(): Int {
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    return location[1]
}

fun View.setOnClickEventListener(onClick: (motionEvent: MotionEvent) -> Unit) {
    val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Fires only once the double-tap timeout passes without a second tap.
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            onClick.invoke(event)
            return true
        }
    })

    // Consuming every touch keeps the view's own click and long-click handling from seeing events.
    this.setOnTouchListener { view: View, motionEvent: MotionEvent ->
        gestureDetector.onTouchEvent(motionEvent)
        true
    }
}

fun View.setOnLongClickEventListener(onLongClick: (motionEvent: MotionEvent) -> Unit) {
    var isLongClickProduced = false
    val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(event: MotionEvent) {
            onLongClick.invoke(event)
            isLongClickProduced = true
        }
    })
    this.setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Reset on each new gesture, so only a gesture in which a long press fired gets
            // consumed.
            isLongClickProduced = false
        }
        gestureDetector.onTouchEvent(event)
        isLongClickProduced
    }
}

suspend fun View.getHeightDoOnPreDraw(): Int {
    return if (height > 0) height
    else {
        // Resumes with the height read just before the next draw, and the coroutine stays
        // suspended until then.
        suspendCoroutine {
            OneShotPreDrawListener.add(this) {
                it.resume(height)
            }
        }
    }
}

suspend fun View.getWidthDoOnPreDraw(): Int {
    return if (width > 0) width
    else {
        suspendCoroutine {
            OneShotPreDrawListener.add(this) {
                it.resume(width)
            }
        }
    }
}

/**
 * 此方法运行快，但可能导致一些未知异常
 */
fun View.checkAndGetHeight(): Int {
    if (height > 0) {
        return height
    }

    if (measuredHeight > 0) {
        return measuredHeight
    }

    // Zero specs mean UNSPECIFIED, so the view reports its desired height without parent limits.
    measure(0,0)
    return measuredHeight
}

/**
 * 此方法运行快，但可能导致一些未知异常
 */
fun View.checkAndGetWidth(): Int {
    if (width > 0) {
        return width
    }

    if (measuredWidth > 0) {
        return measuredWidth
    }

    measure(0,0)
    return measuredWidth
}

fun View.setGray() {
    setViewGray(this)
}

fun View.resetGray() {
    resetViewGray(this)
}

fun setViewGray(view: View) {
    val paint = Paint()
    val cm = ColorMatrix()
    // Saturation 0 maps every colour to gray.
    cm.setSaturation(0F)
    paint.colorFilter = ColorMatrixColorFilter(cm)
    view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    view.setTag(R.id.key_global_gray_loaded, true)
}


fun resetViewGray(view: View) {
    // Only views grayed by setViewGray get their layer paint removed.
    if (view.getTag(R.id.key_global_gray_loaded) == true) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }
}
