package com.velbevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * One scrolling column of a picker (years, months, days...): a range of numbers, each shown with
 * its label.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the numbers from min to max as "<number><label>".
     */
    public void setRange(int min, int max, String label) {
        setDisplayedValues(null);
        setMinValue(min);
        setMaxValue(max);
        String[] values = new String[max - min + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = (min + i) + (null == label ? "" : label);
        }
        setDisplayedValues(values);
    }
}
