/*
 * Status and navigation bar handling: drawing screens and dialogs under a transparent status bar,
 * colouring the bars, and the status bar's height and visibility.
 */
package com.selnotro.atwork.infrastructure.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    private static final int FULL_SCREEN_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    /**
     * Whether the content may be drawn under a transparent status bar, which all supported
     * Android versions allow.
     */
    public static boolean supportStatusBarMode() {
        return true;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Whether the Activity shows the status bar (it is not full screen).
     */
    public static boolean isStatusBarVisibility(Activity activity) {
        if (activity == null) {
            return false;
        }
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    public static void setFullScreenTransparent(Activity activity) {
        setFullScreenTransparent(activity.getWindow());
    }

    public static void setFullScreenTransparent(Window window) {
        setFullScreenTransparent(window, window.getDecorView().getSystemUiVisibility());
    }

    /**
     * Draws the window under a transparent status bar, keeping the given system UI flags (a
     * dialog passes its Activity's, so light status bar icons stay as they are).
     */
    public static void setFullScreenTransparent(Window window, int systemUiVisibility) {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(systemUiVisibility | FULL_SCREEN_FLAGS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Gives the window's status bar an opaque colour, with the content below it rather than under
     * it.
     */
    public static void setColorNoTranslucent(ViewGroup contentView, Window window, int color) {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (contentView != null) {
            contentView.setFitsSystemWindows(true);
        }
    }

    /**
     * For a screen whose top image runs under the status bar: the bar turns transparent, and the
     * view given, if any, is moved down by the bar's height.
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        if (activity == null) {
            return;
        }
        setFullScreenTransparent(activity.getWindow());
        if (needOffsetView != null) {
            ViewGroup.LayoutParams params = needOffsetView.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin += getStatusBarHeight(activity);
                needOffsetView.setLayoutParams(params);
            }
        }
    }

    public static void setNavigationBarColor(Window window, int color) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
    }
}
