package com.velbevan.workplus.ui.component

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable span drawn without the link underline; subclasses give the click and may set the
 * color in updateDrawState.
 */
abstract class NoUnderClickableSpan : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
