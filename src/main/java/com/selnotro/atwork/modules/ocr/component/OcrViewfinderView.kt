/*
 * The viewfinder over the OCR camera preview: the area outside a centred frame is dimmed, and the
 * frame (the part of the picture to recognise) is outlined.
 */
package com.selnotro.atwork.modules.ocr.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class OcrViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val maskPaint = Paint().apply { color = Color.argb(0x99, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val frame = RectF()
    private val mask = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val margin = width * 0.1f
        val frameHeight = height * 0.4f
        frame.set(margin, (height - frameHeight) / 2, width - margin, (height + frameHeight) / 2)
        mask.reset()
        mask.fillType = Path.FillType.EVEN_ODD
        mask.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        mask.addRect(frame, Path.Direction.CW)
        canvas.drawPath(mask, maskPaint)
        canvas.drawRect(frame, framePaint)
    }
}
