/*
 * The round unread badge: shows a count, "99+" above 99, and hides itself for zero when asked to.
 */
package com.selnotro.atwork.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.selnotro.atwork.R

open class NewMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setTextColor(context.getColor(R.color.white))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        background = GradientDrawable().apply {
            cornerRadius = 100f
            setColor(context.getColor(R.color.skin_color_ff3535))
        }
    }

    /**
     * Shows num as the badge text; with hideWhenNone a count of zero or less hides the badge.
     */
    fun setNum(num: Int, hideWhenNone: Boolean) {
        if (num <= 0 && hideWhenNone) {
            visibility = GONE
            return
        }
        text = if (num > 99) "99+" else num.toString()
        visibility = VISIBLE
    }
}
