/*
 * Checks with Robolectric that ScheduleView places its current-time line at the height of the
 * current minute, at 10 px per minute of the day, and that the line shows a five-character time
 * label.
 */
package com.fenbenex.schedule.widget

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ScheduleViewTest {

    @Test
    fun laysOutTheCurrentTimeLineAtTheHeightOfTheTime() {
        val view = ScheduleView(RuntimeEnvironment.getApplication())
        // 1440 minutes times 10 px makes the view 14400 px tall, so minute m sits at y = 10·m.
        val height = 24 * 60 * 10
        view.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 400, height)

        // The test expects the time line to be the view's first child.
        val line = view.getChildAt(0)
        assertTrue(line is ScheduleCurrentTime)
        val now = Calendar.getInstance()
        // For example, 14:30 gives 870 minutes, so the line's centre should be near y 8700.
        val minuteOfDay = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        val lineCentre = line.top + line.height / 2
        // The minute may turn between the layout and this reading.
        assertTrue(lineCentre - minuteOfDay * 10 in -1..10)
        // Only the label's length is checked, not its digits.
        assertEquals(5, line.findViewById<android.widget.TextView>(com.fenbenex.schedule.R.id.tv_current_time)!!.text.length)
    }
}
