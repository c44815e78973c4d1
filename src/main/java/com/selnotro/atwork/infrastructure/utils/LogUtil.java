/*
 * The app's log: Logcat under the tag "workplus" (or the caller's tag). Verbose and debug lines
 * are written only after init(true).
 */
package com.selnotro.atwork.infrastructure.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogUtil {

    public static final String TAG = "workplus";

    private static boolean sDebug = false;

    public static void init(boolean debug) {
        sDebug = debug;
    }

    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        if (sDebug) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Opens a block of lines about tag. */
    public static void i_startTag(String tag) {
        i(TAG, tag + " ==== start ====");
    }

    public static void i_endTag(String tag) {
        i(TAG, tag + " ==== end ====");
    }

    /**
     * The JSON indented for reading; text that is not JSON comes back as it is.
     */
    public static String jsonFormat(String json) {
        if (null == json) {
            return "";
        }
        try {
            String trimmed = json.trim();
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(4);
            }
            return new JSONObject(trimmed).toString(4);
        } catch (Exception e) {
            return json;
        }
    }
}
