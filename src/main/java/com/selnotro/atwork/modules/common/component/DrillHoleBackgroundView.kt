/*
 * Draws a translucent overlay across the whole view and clears one rounded square out of it, so
 * the content beneath shows through. Callers set the hole with drillRect or drillReferenceCenter,
 * then onDraw reads those fields. Neither setter triggers a redraw.
 */
package com.selnotro.atwork.modules.common.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.infrastructure.utils.extension.toColor

/**
 * 半透明背景, 在指定位置挖出一个圆角方形的透明孔
 */
class DrillHoleBackgroundView : View {

    /**
     * Top-left corner of the hole, in this view's pixel coordinates.
     */
    var drillX: Float = 0F
    var drillY: Float = 0F
    private var drillSize: Float = 0F
    private var drillRadius: Float = 0F

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val canvasWidth = canvas.width.toFloat()
        val canvasHeight = canvas.height.toFloat()

        //初始化画笔
        val paint = Paint()

        //初始化画笔的颜色
        paint.color = R.color.transparent_70.toColor(context)

        // The offscreen layer makes CLEAR erase only the overlay just drawn, not whatever lies
        // under this view. restoreToCount then composites the result back.
        val id = canvas.saveLayer(0F, 0F, canvasWidth, canvasHeight, null)
        canvas.drawRect(0F, 0F, canvasWidth, canvasHeight, paint)

        //初始化画笔的模式
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        canvas.drawRoundRect(RectF(drillX, drillY, drillX + drillSize, drillY + drillSize), drillRadius, drillRadius, paint)
        paint.xfermode = null

        //恢复画布
        canvas.restoreToCount(id)

    }

    fun drillRect(x: Float, y: Float, size: Float, radius: Float) {
        drillX = x
        drillY = y
        drillSize = size
        drillRadius = radius
    }

    // 以参照物中心对齐挖孔: (x, y) 为参照物的起始点, referenceCenterSize 为参照物的尺寸
    fun drillReferenceCenter(x: Float, y: Float, size: Float, referenceCenterSize: Float, radius: Float = 4F.dp2px.toFloat()) {
        // Example: size 60 around a 40-wide reference gives offset 10, so the hole starts 10 above
        // and left of the reference, centred on it.
        val offset = (size - referenceCenterSize) / 2
        val startX = x - offset
        val startY = y - offset
        drillX = startX
        drillY = startY
        drillSize = size
        drillRadius = radius
    }


}
