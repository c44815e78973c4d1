/*
 * A root RelativeLayout that keeps the height it had when first laid out, so the soft keyboard
 * covers the content instead of squeezing it.
 */
package com.selnotro.atwork.component.relativeLayout

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class FixedRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    private var fixedHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (height > fixedHeight) {
            fixedHeight = height
        }
        val heightSpec = if (fixedHeight > 0) MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
