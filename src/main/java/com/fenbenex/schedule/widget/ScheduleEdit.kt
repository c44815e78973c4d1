package com.fenbenex.schedule.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A schedule being edited in the day view, with handles to move its start and end.
 */
class ScheduleEdit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs)
