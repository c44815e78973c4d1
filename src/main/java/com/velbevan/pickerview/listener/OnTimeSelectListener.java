/*
 * Receives the confirmed time and the view of the button that was pressed.
 */
package com.velbevan.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
