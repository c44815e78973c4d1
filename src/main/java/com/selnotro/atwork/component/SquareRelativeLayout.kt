/*
 * A RelativeLayout whose height always equals its width.
 */
package com.selnotro.atwork.component

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class SquareRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec stands in for the height spec. With an exact 300 px width, the layout and
        // its children are measured inside a 300 px tall box.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
