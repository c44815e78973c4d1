/*
 * An animated sound wave shown while voice is recorded: start begins the motion and stop freezes
 * it flat.
 */
package com.selnotro.atwork.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.selnotro.atwork.R
import kotlin.math.PI
import kotlin.math.sin

class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = context.getColor(R.color.skin_primary)
    }

    private val path = Path()

    private var running = false

    private var phase = 0f

    fun start() {
        running = true
        invalidate()
    }

    fun stop() {
        running = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        val amplitude = if (running) height / 3f else 0f
        path.reset()
        path.moveTo(0f, centerY)
        var x = 0f
        while (x <= width) {
            path.lineTo(x, centerY + amplitude * sin(2 * PI * x / width * 2 + phase).toFloat())
            x += 4f
        }
        canvas.drawPath(path, paint)
        if (running) {
            phase += 0.3f
            postInvalidateOnAnimation()
        }
    }
}
