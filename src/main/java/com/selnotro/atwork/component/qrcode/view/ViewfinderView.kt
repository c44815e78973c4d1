/*
 * The scan frame drawn over the camera preview: the area outside a centred square is dimmed and
 * the square gets corner marks.
 */
package com.selnotro.atwork.component.qrcode.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.selnotro.atwork.R

class ViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val maskPaint = Paint().apply { color = context.getColor(R.color.transparent_70) }

    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColor(R.color.skin_primary) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The square's side is two thirds of the shorter side. For example, a 1080 by 1920 px view
        // gets a 720 px square.
        val size = minOf(width, height) * 2 / 3f
        // The square is centred. In the 1080 by 1920 example, left is (1080 - 720) / 2 = 180 and
        // top is (1920 - 720) / 2 = 600.
        val left = (width - size) / 2
        val top = (height - size) / 2
        val right = left + size
        val bottom = top + size
        // The top and bottom bands span the full width. The side bands run only between top and
        // bottom, so no area is dimmed twice.
        canvas.drawRect(0f, 0f, width.toFloat(), top, maskPaint)
        canvas.drawRect(0f, bottom, width.toFloat(), height.toFloat(), maskPaint)
        canvas.drawRect(0f, top, left, bottom, maskPaint)
        canvas.drawRect(right, top, width.toFloat(), bottom, maskPaint)
        // Each corner arm is a tenth of the square, 72 px in the example.
        val mark = size / 10
        // The thickness is 3 dp in pixels, so 9 px at density 3.
        val thick = 3 * resources.displayMetrics.density
        // Each corner gets a horizontal bar of mark by thick and a vertical bar of thick by mark,
        // both drawn inside the square's edge.
        canvas.drawRect(left, top, left + mark, top + thick, cornerPaint)
        canvas.drawRect(left, top, left + thick, top + mark, cornerPaint)
        canvas.drawRect(right - mark, top, right, top + thick, cornerPaint)
        canvas.drawRect(right - thick, top, right, top + mark, cornerPaint)
        canvas.drawRect(left, bottom - thick, left + mark, bottom, cornerPaint)
        canvas.drawRect(left, bottom - mark, left + thick, bottom, cornerPaint)
        canvas.drawRect(right - mark, bottom - thick, right, bottom, cornerPaint)
        canvas.drawRect(right - thick, bottom - mark, right, bottom, cornerPaint)
    }
}
