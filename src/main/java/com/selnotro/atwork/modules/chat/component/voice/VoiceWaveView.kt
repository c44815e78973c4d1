/*
 * The loudness bars shown while the user speaks: one rounded bar per value of the body list, side
 * by side, placed by the show gravity. Each new list of heights (updateBodyList) redraws them while
 * the view is started.
 */
package com.selnotro.atwork.modules.chat.component.voice

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import java.util.LinkedList

/**
 * Draws nothing until start is called and a non-empty list has been given. Each draw lays out
 * every bar once from left to right.
 */
class VoiceWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Bars are white unless setLineColor changes the paint.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    /**
     * One RectF reused for every bar, so onDraw does not allocate.
     */
    private val rect = RectF()
    /**
     * A private copy of the last heights, in pixels, so later changes to the caller's list do not
     * change what is drawn.
     */
    private var bodyList: List<Int> = emptyList()
    private var gravity = Gravity.CENTER
    private var waveMode = WaveMode.LEFT_RIGHT
    /**
     * Bar width and gap, both in pixels.
     */
    private var lineWidth = 6
    private var lineSpace = 6
    /**
     * Set only by start; nothing in this class sets it back to false.
     */
    private var running = false

    /**
     * Read with the horizontal and vertical gravity masks, so a combination such as Gravity.BOTTOM
     * or Gravity.RIGHT places the bars on both axes.
     */
    fun setShowGravity(gravity: Int) {
        this.gravity = gravity
        invalidate()
    }

    fun setWaveMode(waveMode: WaveMode) {
        this.waveMode = waveMode
        invalidate()
    }

    fun setLineColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setLineWidth(width: Int) {
        lineWidth = width
        invalidate()
    }

    fun setLineSpace(space: Int) {
        lineSpace = space
        invalidate()
    }

    /**
     * Always stores the heights, but redraws only while running. A list given before start is
     * drawn on the first draw after start.
     */
    fun updateBodyList(heights: LinkedList<Int>) {
        bodyList = ArrayList(heights)
        if (running) {
            invalidate()
        }
    }

    fun start() {
        running = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!running || bodyList.isEmpty()) {
            return
        }
        // Bars plus the gaps between them; for example, 5 bars of width 6 with gaps of 6 give 5×6
        // + 4×6 = 54.
        val totalWidth = bodyList.size * lineWidth + (bodyList.size - 1) * lineSpace
        // LEFT starts after paddingLeft and RIGHT ends before paddingRight. Any other value
        // centres the bars in the full width, ignoring padding: width 200 with total 54 gives left
        // 73.
        var left = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> paddingLeft.toFloat()
            Gravity.RIGHT -> (width - paddingRight - totalWidth).toFloat()
            else -> (width - totalWidth) / 2f
        }
        // Half the bar width, so each end of a bar is a semicircle.
        val radius = lineWidth / 2f
        bodyList.forEach { value ->
            val barHeight = value.coerceIn(lineWidth, height).toFloat()
            // TOP and BOTTOM respect padding; otherwise the bar is centred. With height 40 and bar
            // 20, top is 10.
            val top = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.TOP -> paddingTop.toFloat()
                Gravity.BOTTOM -> height - paddingBottom - barHeight
                else -> (height - barHeight) / 2f
            }
            rect.set(left, top, left + lineWidth, top + barHeight)
            canvas.drawRoundRect(rect, radius, radius, paint)
            // Moves on by one bar and one gap, so bars never overlap.
            left += lineWidth + lineSpace
        }
    }
}
