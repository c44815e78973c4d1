/*
 * Collects the options of a time picker (range, start value, which columns show, button texts)
 * and builds it: build() for the plain picker, build2() for the one with a clear button.
 */
package com.velbevan.pickerview.builder;

import android.content.Context;

import com.velbevan.pickerview.listener.OnTimeClearListener;
import com.velbevan.pickerview.listener.OnTimeSelectListener;
import com.velbevan.pickerview.view.TimePickerView;
import com.velbevan.pickerview.view.TimePickerView2;

import java.util.Calendar;

public class TimePickerBuilder {

    final Context context;

    final OnTimeSelectListener timeSelectListener;

    final OnTimeClearListener timeClearListener;

    Calendar startDate;

    Calendar endDate;

    Calendar date;

    String cancelText;

    String submitText;

    boolean outSideCancelable = true;

    boolean cyclic = false;

    boolean[] type = new boolean[]{true, true, true, false, false, false};

    boolean taskSpecialDefaultHour = false;

    boolean showClearBtn = false;

    boolean hasValueTime = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this(context, listener, null);
    }

    public TimePickerBuilder(Context context, OnTimeSelectListener listener, OnTimeClearListener clearListener) {
        this.context = context;
        this.timeSelectListener = listener;
        this.timeClearListener = clearListener;
    }

    /**
     * Either end may be null for no bound on that side.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /**
     * Which of year, month, day, hour, minute and second show.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * A task deadline picker opens at the next full hour when no date is given.
     */
    public TimePickerBuilder setTaskSpecialDefaultHour(boolean taskSpecialDefaultHour) {
        this.taskSpecialDefaultHour = taskSpecialDefaultHour;
        return this;
    }

    public TimePickerBuilder showClearBtn(boolean showClearBtn) {
        this.showClearBtn = showClearBtn;
        return this;
    }

    /**
     * Whether a time is already set; with none there is nothing to clear, so the clear button stays hidden.
     */
    public TimePickerBuilder showHasValueTime(boolean hasValueTime) {
        this.hasValueTime = hasValueTime;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public OnTimeSelectListener getTimeSelectListener() {
        return timeSelectListener;
    }

    public OnTimeClearListener getTimeClearListener() {
        return timeClearListener;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public Calendar getDate() {
        return date;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getSubmitText() {
        return submitText;
    }

    public boolean isOutSideCancelable() {
        return outSideCancelable;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public boolean[] getType() {
        return type;
    }

    public boolean isTaskSpecialDefaultHour() {
        return taskSpecialDefaultHour;
    }

    public boolean isShowClearBtn() {
        return showClearBtn && hasValueTime;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }

    public TimePickerView2 build2() {
        return new TimePickerView2(this);
    }
}
