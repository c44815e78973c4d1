package com.fenbenex.schedule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenbenex.schedule.databinding.LayoutScheduleCurrentTimeBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The day view of a calendar: its height stands for the 24 hours of a day, and the current-time
 * line is laid out at the height of the time it shows.
 */
class ScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val currentTime = LayoutScheduleCurrentTimeBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val now = Calendar.getInstance()
        val minuteOfDay = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        currentTime.tvCurrentTime.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(now.time)
        val line = currentTime.root
        val y = (bottom - top) * minuteOfDay / MINUTES_OF_DAY - line.measuredHeight / 2
        line.layout(0, y, line.measuredWidth, y + line.measuredHeight)
    }

    private companion object {
        const val MINUTES_OF_DAY = 24 * 60
    }
}
