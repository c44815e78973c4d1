/*
 * Stand-in for the CalendarView library's view (com.kizitonwose.calendarview, not served by a
 * registry): only a layout names it, so it is the scrolling list the library's view is built on,
 * with the constructors layout inflation uses.
 */
package com.kizitonwose.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CalendarView extends RecyclerView {

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
