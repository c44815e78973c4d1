/*
 * Tagged log lines to Logcat, debug lines only after LogUtil.init(true); once a folder is set,
 * every line is also kept in a log file a day there.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.util.Log;

public class Logger {

    private static final LogFile LOG_FILE = new LogFile("workplus");

    public static void setLogFilePath(String path) {
        LOG_FILE.setDir(path);
    }

    public static void d(String tag, String msg) {
        LogUtil.d(tag, msg);
        LOG_FILE.write("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        LogUtil.i(tag, msg);
        LOG_FILE.write("I", tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        LOG_FILE.write("W", tag, msg);
    }

    public static void e(String tag, String msg) {
        LogUtil.e(tag, msg);
        LOG_FILE.write("E", tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
        LOG_FILE.write("E", tag, msg + "\n" + Log.getStackTraceString(throwable));
    }
}
