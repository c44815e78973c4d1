/*
 * Log lines of the IM connection, to Logcat and, once a folder is set, to their own log file a
 * day there.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.util.Log;

public class ImLogger {

    private static final LogFile LOG_FILE = new LogFile("im");

    public static void setLogFilePath(String path) {
        LOG_FILE.setDir(path);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        LOG_FILE.write("E", tag, msg);
    }
}
