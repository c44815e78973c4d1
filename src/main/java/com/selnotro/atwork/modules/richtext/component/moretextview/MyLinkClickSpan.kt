package com.selnotro.atwork.modules.richtext.component.moretextview

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.selnotro.atwork.R

/**
 * A link inside a text: drawn in the theme's link colour, not underlined, and handing taps to
 * [onSpanClick], which each use fills in (open the URL, a profile, ...).
 */
abstract class MyLinkClickSpan(context: Context) : ClickableSpan() {

    private val linkColor: Int = ContextCompat.getColor(context, R.color.skin_secondary)

    /** The link was tapped in [view]. */
    abstract fun onSpanClick(view: View)

    override fun onClick(widget: View) {
        onSpanClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor
        ds.isUnderlineText = false
    }
}
