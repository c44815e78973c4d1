/*
 * A time picker at the bottom of the screen: a column per date or time field the builder asks
 * for, within its range, and cancel and confirm buttons. Confirm hands the picked time to the
 * builder's listener and closes the picker.
 */
package com.velbevan.pickerview.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.velbevan.pickerview.builder.TimePickerBuilder;
import com.velbevan.view.WheelView;
import com.velbevan.view.databinding.IncludePickerviewTopbarBinding;
import com.velbevan.view.databinding.LayoutBasepickerviewBinding;
import com.velbevan.view.databinding.PickerviewTimeBinding;

import java.util.Calendar;

public class TimePickerView {

    protected final TimePickerBuilder mBuilder;

    protected final Dialog mDialog;

    protected final IncludePickerviewTopbarBinding mTopbar;

    private final PickerviewTimeBinding mTime;

    /**
     * Ordered like FIELDS and like the builder's type array, so index i of each refers to the same
     * field.
     */
    private final WheelView[] mWheels;

    /**
     * Calendar months count from 0, while the month wheel shows 1 to 12, so setPicked adds 1 and
     * getPicked subtracts it.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        LayoutInflater inflater = LayoutInflater.from(builder.getContext());
        LayoutBasepickerviewBinding base = LayoutBasepickerviewBinding.inflate(inflater);
        // The top bar and the wheels both go into base's content container; base's root becomes
        // the dialog's content further down.
        mTopbar = IncludePickerviewTopbarBinding.inflate(inflater, base.contentContainer, true);
        mTime = PickerviewTimeBinding.inflate(inflater, base.contentContainer, true);
        mWheels = new WheelView[]{mTime.year, mTime.month, mTime.day, mTime.hour, mTime.min, mTime.second};

        boolean[] type = builder.getType();
        for (int i = 0; i < mWheels.length; i++) {
            // Entries missing from a short type array hide their column; the default {true, true,
            // true, false, false, false} shows year, month and day only.
            mWheels[i].setVisibility(i < type.length && type[i] ? View.VISIBLE : View.GONE);
            mWheels[i].setWrapSelectorWheel(builder.isCyclic());
            // Every scroll of any column re-checks the whole picked time against the range.
            mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> clampToRange());
        }
        // A side with no bound falls back to 1900 or 2100.
        mTime.year.setRange(yearOf(builder.getStartDate(), 1900), yearOf(builder.getEndDate(), 2100), "");
        mTime.month.setRange(1, 12, "");
        // Days always run 1 to 31; getPicked caps the value to the picked month's real length.
        mTime.day.setRange(1, 31, "");
        mTime.hour.setRange(0, 23, "");
        mTime.min.setRange(0, 59, "");
        mTime.second.setRange(0, 59, "");
        // Runs after the listeners are set, but NumberPicker.setValue does not notify the
        // value-changed listener, so this does not trigger clampToRange.
        setPicked(initialTime());

        if (null != builder.getCancelText()) {
            mTopbar.btnCancel.setText(builder.getCancelText());
        }
        if (null != builder.getSubmitText()) {
            mTopbar.btnSubmit.setText(builder.getSubmitText());
        }
        // Always hidden here; TimePickerView2 decides whether to show it.
        mTopbar.btnClear.setVisibility(View.GONE);
        mTopbar.btnCancel.setOnClickListener(v -> dismiss());
        mTopbar.btnSubmit.setOnClickListener(v -> {
            if (null != builder.getTimeSelectListener()) {
                // getPicked builds a new Calendar from the current wheel values, so the listener
                // gets a fresh Date.
                builder.getTimeSelectListener().onTimeSelect(getPicked().getTime(), v);
            }
            dismiss();
        });

        mDialog = new Dialog(builder.getContext());
        mDialog.setContentView(base.getRoot());
        mDialog.setCanceledOnTouchOutside(builder.isOutSideCancelable());
        Window window = mDialog.getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static int yearOf(Calendar calendar, int fallback) {
        return null == calendar ? fallback : calendar.get(Calendar.YEAR);
    }

    /**
     * Called from the constructor through setPicked, so an override runs before a subclass
     * constructor body and may only use mBuilder. The clone keeps getPicked's set calls off the
     * builder's own date.
     */
    protected Calendar initialTime() {
        return null == mBuilder.getDate() ? Calendar.getInstance() : (Calendar) mBuilder.getDate().clone();
    }

    private void setPicked(Calendar calendar) {
        for (int i = 0; i < FIELDS.length; i++) {
            // Example: a start value in 1850 with no start bound becomes 1900, because values are
            // clamped to each wheel's range.
            int value = calendar.get(FIELDS[i]) + (Calendar.MONTH == FIELDS[i] ? 1 : 0);
            mWheels[i].setValue(Math.max(mWheels[i].getMinValue(), Math.min(mWheels[i].getMaxValue(), value)));
        }
    }

    /**
     * The picked time; fields whose column is hidden keep the start value's.
     */
    private Calendar getPicked() {
        Calendar calendar = initialTime();
        calendar.set(Calendar.MILLISECOND, 0);
        // The day is set to 1 before year and month so that getActualMaximum below measures the
        // picked month, not an overflowed one. With wheels at 2023, 2, 31 the day becomes 28.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        boolean[] type = mBuilder.getType();
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < type.length && type[i]) {
                int value = mWheels[i].getValue() - (Calendar.MONTH == FIELDS[i] ? 1 : 0);
                if (Calendar.DAY_OF_MONTH == FIELDS[i]) {
                    value = Math.min(value, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
                calendar.set(FIELDS[i], value);
            } else if (Calendar.DAY_OF_MONTH == FIELDS[i]) {
                // A hidden day column keeps the start day, capped the same way, so 31 in a picked
                // February becomes 28 or 29.
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(initialTime().get(Calendar.DAY_OF_MONTH), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
        }
        return calendar;
    }

    /**
     * Keeps the picked time inside the builder's range.
     */
    private void clampToRange() {
        Calendar picked = getPicked();
        // The comparison uses the whole time down to seconds; hidden columns contribute the start
        // value's fields.
        if (null != mBuilder.getStartDate() && picked.before(mBuilder.getStartDate())) {
            // Snaps every wheel to the bound rather than just the column that was moved.
            setPicked(mBuilder.getStartDate());
        } else if (null != mBuilder.getEndDate() && picked.after(mBuilder.getEndDate())) {
            setPicked(mBuilder.getEndDate());
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
    }
}
