/*
 * The scan screen's overlay. While scanning it draws a square frame with a moving laser line; once
 * codes are found it dims the preview and marks each code's centre with a dot, and a tap on a dot
 * reports that code's position in the list to the item click listener.
 */
package com.velbevan.qrcode.viewfinderview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.min

class ViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The position is the index in the list last passed to showResultPoints.
     */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density
    /**
     * 12 dp in pixels, used as the outer dot radius.
     */
    private val pointRadius = 12 * density
    private var resultPoints: List<Point> = emptyList()
    private var onItemClickListener: OnItemClickListener? = null
    private var laserOffset = 0f

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun showResultPoints(points: List<Point>) {
        // Copied, so later changes to the caller's list do not alter what is drawn or hit-tested.
        resultPoints = ArrayList(points)
        invalidate()
    }

    fun showScanner() {
        resultPoints = emptyList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An empty list is the scanning state; any points switch to the result state.
        if (resultPoints.isEmpty()) {
            drawScanner(canvas)
        } else {
            canvas.drawColor(MASK_COLOR)
            paint.style = Paint.Style.FILL
            for (point in resultPoints) {
                paint.color = Color.WHITE
                canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), pointRadius, paint)
                paint.color = POINT_COLOR
                // A white disc with a coloured disc of 70% radius on top, which leaves a white
                // ring.
                canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), pointRadius * 0.7f, paint)
            }
        }
    }

    private fun drawScanner(canvas: Canvas) {
        // The frame is a centred square of 70% of the shorter side; a 1080 by 1920 view gets a
        // 756-pixel frame.
        val size = min(width, height) * 0.7f
        // Before layout the size is 0, so nothing is drawn and no redraw loop starts.
        if (size <= 0) return
        val left = (width - size) / 2
        val top = (height - size) / 2
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2 * density
        paint.color = FRAME_COLOR
        canvas.drawRect(left, top, left + size, top + size, paint)
        paint.style = Paint.Style.FILL
        canvas.drawRect(left, top + laserOffset, left + size, top + laserOffset + 2 * density, paint)
        // The laser moves 4 dp per frame and wraps back to the top once it reaches the frame's
        // height.
        laserOffset = (laserOffset + 4 * density) % size
        // Schedules the next frame; the animation keeps running only while onDraw still chooses
        // drawScanner.
        postInvalidateDelayed(LASER_FRAME_DELAY)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While scanning, touches get the normal View handling.
        if (resultPoints.isEmpty()) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            // The hit area is twice the dot radius, 24 dp.
            val touchRadius = pointRadius * 2
            resultPoints.forEachIndexed { index, point ->
                val dx = event.x - point.x
                val dy = event.y - point.y
                if (dx * dx + dy * dy <= touchRadius * touchRadius) {
                    onItemClickListener?.onItemClick(index)
                    // When hit areas overlap, the earliest point in the list wins.
                    return true
                }
            }
        }
        // In the result state every touch is consumed, including taps that miss every dot.
        return true
    }

    companion object {
        private const val MASK_COLOR = 0x99000000.toInt()
        private const val FRAME_COLOR = 0xFF1A98FF.toInt()
        private const val POINT_COLOR = 0xFF1A98FF.toInt()
        private const val LASER_FRAME_DELAY = 20L
    }
}
