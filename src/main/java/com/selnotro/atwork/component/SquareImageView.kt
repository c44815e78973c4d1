/*
 * An ImageView whose height always equals its width.
 */
package com.selnotro.atwork.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec as the height spec measures the height under the same mode and
        // size as the width, so an exact 120 px width asks for a 120 px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
