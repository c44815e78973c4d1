/*
 * Ripples spreading out from the centre while voice is recorded. Every speed milliseconds a new
 * circle starts at initialRadius and grows to maxRadius, fading out on the way. start begins the
 * ripples and stop clears them.
 */
package com.selnotro.atwork.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var maxRadius = 0

    var initialRadius = 0

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
        }

    /**
     * Milliseconds between two new circles.
     */
    var speed = 500

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var maxAlpha = 255

    /**
     * Start times of the circles still growing.
     */
    private val circles = ArrayList<Long>()

    private var running = false

    private var lastCreateTime = 0L

    fun setAlpha(alpha: Int) {
        maxAlpha = alpha.coerceIn(0, 255)
    }

    fun start() {
        if (running) {
            return
        }
        running = true
        lastCreateTime = 0L
        invalidate()
    }

    fun stop() {
        running = false
        circles.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!running) {
            return
        }
        val now = System.currentTimeMillis()
        if (now - lastCreateTime >= speed) {
            circles.add(now)
            lastCreateTime = now
        }
        // Each circle takes three intervals to reach maxRadius.
        val duration = speed * 3L
        val iterator = circles.iterator()
        while (iterator.hasNext()) {
            val fraction = (now - iterator.next()).toFloat() / duration
            if (fraction >= 1f) {
                iterator.remove()
                continue
            }
            paint.alpha = (maxAlpha * (1f - fraction)).toInt()
            canvas.drawCircle(width / 2f, height / 2f, initialRadius + (maxRadius - initialRadius) * fraction, paint)
        }
        postInvalidateOnAnimation()
    }
}
