/*
 * Facts about the installed app (package, version, name), the window brightness of a screen, the
 * Activity a view is shown in, removing another app, and where the current code was called from.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.selnotro.atwork.infrastructure.BaseApplicationLike;

public class AppUtil {

    private static final float MAX_LIGHT = 255f;

    /**
     * The app's package; a null context asks the application's.
     */
    public static String getPackageName(Context context) {
        Context ctx = context == null ? BaseApplicationLike.baseContext : context;
        return ctx.getPackageName();
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : (int) info.getLongVersionCode();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The screen's brightness, 0 to 255: the window's own when it sets one, else the system's.
     */
    public static float getLight(Activity activity) {
        float windowLight = activity.getWindow().getAttributes().screenBrightness;
        if (windowLight >= 0) {
            return windowLight * MAX_LIGHT;
        }
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return MAX_LIGHT / 2;
        }
    }

    /**
     * Sets this screen's brightness, 0 to 255, without touching the system's.
     */
    public static void setLight(Activity activity, float light) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = Math.max(0f, Math.min(light, MAX_LIGHT)) / MAX_LIGHT;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Asks the system to remove the app of that package.
     */
    public static void unInstallApp(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        activity.startActivity(intent);
    }

    /**
     * The Activity whose window holds the view, or null.
     */
    public static Activity getViewActivity(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The calling thread's stack, one frame a line, below this method.
     */
    public static String getCurrentStackTrace() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        StringBuilder builder = new StringBuilder();
        for (int i = 3; i < stack.length; i++) {
            builder.append(stack[i]).append('\n');
        }
        return builder.toString();
    }
}
