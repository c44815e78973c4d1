package com.fenbenex.schedule.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The line across the day view at the current time, with the time beside it.
 */
class ScheduleCurrentTime @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs)
