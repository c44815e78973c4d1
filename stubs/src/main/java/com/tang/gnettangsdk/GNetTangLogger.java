/*
 * Stand-in for the GNet Tang conferencing SDK's logger (not served): writes the SDK's messages to
 * the Android log under the tag GNetTang.
 */
package com.tang.gnettangsdk;

import android.util.Log;

public class GNetTangLogger {

    private static final String TAG = "GNetTang";

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
