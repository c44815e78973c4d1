package com.velbevan.pickerview.listener;

/**
 * The picker's clear button was pressed: the user removes the time.
 */
public interface OnTimeClearListener {
    void onTimeClear();
}
