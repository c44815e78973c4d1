package com.velbevan.pickerview.view;

import android.view.View;

import com.velbevan.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * The time picker for deadlines: it may show a clear button (which tells the builder's clear
 * listener and closes), and without a given time it opens at the next full hour when asked to.
 */
public class TimePickerView2 extends TimePickerView {

    public TimePickerView2(TimePickerBuilder builder) {
        super(builder);
        mTopbar.btnClear.setVisibility(builder.isShowClearBtn() ? View.VISIBLE : View.GONE);
        mTopbar.btnClear.setOnClickListener(v -> {
            if (null != builder.getTimeClearListener()) {
                builder.getTimeClearListener().onTimeClear();
            }
            dismiss();
        });
    }

    @Override
    protected Calendar initialTime() {
        if (null != mBuilder.getDate() || !mBuilder.isTaskSpecialDefaultHour()) {
            return super.initialTime();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }
}
