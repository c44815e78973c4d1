/*
 * A thin indeterminate progress line: a bar sweeping from left to right for as long as the view
 * is shown.
 */
package com.selnotro.atwork.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.selnotro.atwork.R

class LineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.skin_primary)
    }

    /**
     * 0 means the sweep has not started; the first draw records the start time.
     */
    private var startTime = 0L

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (0L == startTime) {
            startTime = System.currentTimeMillis()
        }
        // This is the position within the current 1200 ms sweep. For example, 1800 ms after the
        // start, 1800 % 1200 = 600, so the fraction is 0.5.
        val fraction = ((System.currentTimeMillis() - startTime) % SWEEP_DURATION) / SWEEP_DURATION.toFloat()
        val barWidth = width / 3f
        // The bar enters from fully off the left edge and leaves fully off the right. With a width
        // of 300, the bar is 100 wide; at 0.5, left = 0.5 × 400 − 100 = 100, so the bar spans 100
        // to 200.
        val left = fraction * (width + barWidth) - barWidth
        canvas.drawRect(left, 0f, left + barWidth, height.toFloat(), paint)
        // The next frame is posted only while the view is VISIBLE, so once it is hidden or gone,
        // redrawing stops. startTime is not reset, so when the view shows again the sweep picks up
        // its phase from the clock.
        if (VISIBLE == visibility) {
            postInvalidateOnAnimation()
        }
    }

    companion object {
        private const val SWEEP_DURATION = 1200L
    }
}
