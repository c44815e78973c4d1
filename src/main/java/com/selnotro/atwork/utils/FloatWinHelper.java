/*
 * Floating windows over other apps: whether the app may show one, and the window type to use.
 */
package com.selnotro.atwork.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

public class FloatWinHelper {

    public static boolean canPopFloatWin(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static void setFloatType(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
    }
}
