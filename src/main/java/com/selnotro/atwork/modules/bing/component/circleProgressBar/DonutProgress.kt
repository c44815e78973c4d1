/*
 * A ring that fills clockwise from the top with the progress (0 to 100): the finished part in
 * the finished stroke colour over an unfinished ring in a light grey.
 */
package com.selnotro.atwork.modules.bing.component.circleProgressBar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class DonutProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Converts the 3 dp stroke to pixels for this screen, so at a density of 2 the ring is 6 px
     * thick. Both paints take this width.
     */
    private val strokeWidth = 3 * resources.displayMetrics.density
    /**
     * The 48 dp side the view asks for when its parent leaves the size open.
     */
    private val defaultSize = (48 * resources.displayMetrics.density).toInt()
    private val finishedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@DonutProgress.strokeWidth
        color = Color.rgb(66, 133, 244)
    }
    private val unfinishedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@DonutProgress.strokeWidth
        color = Color.rgb(224, 224, 224)
    }
    private val ring = RectF()

    private var current = 0f

    /**
     * Clamps the progress to 0..100, so 150 draws a full ring and -5 draws an empty one, then asks
     * for a redraw.
     */
    fun setProgress(progress: Float) {
        current = progress.coerceIn(0f, 100f)
        invalidate()
    }

    fun setProgress(progress: Int) = setProgress(progress.toFloat())

    fun setFinishedStrokeColor(color: Int) {
        finishedPaint.color = color
        invalidate()
    }

    /**
     * resolveSize keeps the 48 dp default unless the spec is exact, or is an upper bound below it.
     * A 30 px upper bound gives 30 px, and an exact 100 px gives 100 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(defaultSize, widthMeasureSpec),
            resolveSize(defaultSize, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insets the arc by half the stroke because a stroke is centred on its path. Without the
        // inset, the outer half of the ring would be clipped at the view's edges.
        val inset = strokeWidth / 2
        ring.set(inset, inset, width - inset, height - inset)
        // The full grey ring is drawn first so the coloured arc is painted over it.
        canvas.drawArc(ring, 0f, 360f, false, unfinishedPaint)
        // An arc starting at -90 degrees starts at the top, and a positive sweep turns clockwise.
        // Progress 25 sweeps 25 * 360 / 100 = 90 degrees, ending at the right. A view that is not
        // square draws an oval.
        canvas.drawArc(ring, -90f, current * 360f / 100f, false, finishedPaint)
    }
}
