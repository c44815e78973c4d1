package com.fenbenex.schedule.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * One schedule in the day view: its content and its repeat and secret marks.
 */
class ScheduleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs)
