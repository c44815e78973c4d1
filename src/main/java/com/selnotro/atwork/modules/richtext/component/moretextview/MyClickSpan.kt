package com.selnotro.atwork.modules.richtext.component.moretextview

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * The tappable "[more]" label that [MoreTextView] puts after a cut-off text: drawn in [color]
 * without underline, and handing taps to the view's [OnAllSpanClickListener].
 */
class MyClickSpan(
    @ColorInt private val color: Int,
    private val listener: OnAllSpanClickListener?
) : ClickableSpan() {

    /** Told when the label is tapped. */
    interface OnAllSpanClickListener {
        fun onClick(widget: View)
    }

    override fun onClick(widget: View) {
        listener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
