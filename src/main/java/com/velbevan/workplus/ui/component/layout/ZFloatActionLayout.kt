package com.velbevan.workplus.ui.component.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container of the floating action buttons over a web page.
 */
class ZFloatActionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
