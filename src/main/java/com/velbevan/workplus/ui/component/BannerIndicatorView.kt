/*
 * Stores a page count and a current index and redraws on each change. onDraw lays the dots out as
 * one centred row, sized from the view's height.
 */
package com.velbevan.workplus.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The row of dots under a banner: one dot per page, the current one highlighted.
 */
class BannerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var count = 0

    private var current = 0

    fun initIndicatorCount(count: Int) {
        this.count = count
        current = 0
        invalidate()
    }

    fun changeIndicator(index: Int) {
        current = index
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (0 == count) return
        // Each dot's diameter equals the view height, and each gap is one diameter. For example,
        // height 10, width 100 and count 3 give total 30+20 = 50, so the dot centres fall at 30,
        // 50 and 70.
        val radius = height / 2f
        val gap = radius * 2
        val total = count * radius * 2 + (count - 1) * gap
        var x = (width - total) / 2 + radius
        for (i in 0 until count) {
            // Dots other than the current one are drawn white at alpha 0x80.
            paint.color = if (i == current) Color.WHITE else Color.argb(0x80, 0xff, 0xff, 0xff)
            canvas.drawCircle(x, radius, radius, paint)
            x += radius * 2 + gap
        }
    }
}
