package com.velbevan.workplus.ui.component.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A single-line text view that shortens a long text in the middle, so the start and the end (such as a file extension) stay visible.
 */
class EllipsizedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        isSingleLine = true
        ellipsize = android.text.TextUtils.TruncateAt.MIDDLE
    }
}
