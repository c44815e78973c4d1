package com.velbevan.workplus.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A progress ring over an app icon. Type 0 draws the done part as an arc; type 1 (used over
 * recently used apps) dims the part still to load, so the icon shows through as it loads.
 */
class CircleProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val oval = RectF()

    private var type = 0

    private var subCurProgress = 0

    fun setType(type: Int) {
        this.type = type
        invalidate()
    }

    fun setmSubCurProgress(progress: Int) {
        subCurProgress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        oval.set(0f, 0f, width.toFloat(), height.toFloat())
        val sweep = 360f * subCurProgress / 100
        if (1 == type) {
            paint.style = Paint.Style.FILL
            paint.color = Color.argb(0x80, 0, 0, 0)
            canvas.drawArc(oval, -90 + sweep, 360 - sweep, true, paint)
        } else {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = width / 12f
            paint.color = Color.rgb(0x1a, 0x73, 0xe8)
            canvas.drawArc(oval, -90f, sweep, false, paint)
        }
    }
}
