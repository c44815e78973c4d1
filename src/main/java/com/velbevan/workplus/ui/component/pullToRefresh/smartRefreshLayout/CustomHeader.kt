package com.velbevan.workplus.ui.component.pullToRefresh.smartRefreshLayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * The header a list shows while it is pulled down to refresh: a small spinner.
 */
class CustomHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        addView(ProgressBar(context).apply { isIndeterminate = true })
    }
}
