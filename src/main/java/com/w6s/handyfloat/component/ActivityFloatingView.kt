package com.w6s.handyfloat.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container of a floating window shown inside an activity.
 */
class ActivityFloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
