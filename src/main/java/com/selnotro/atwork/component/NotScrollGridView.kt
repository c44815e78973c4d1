/*
 * A GridView that lays out all its rows at full height instead of scrolling, for grids placed
 * inside a scrolling parent.
 */
package com.selnotro.atwork.component

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

open class NotScrollGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GridView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
