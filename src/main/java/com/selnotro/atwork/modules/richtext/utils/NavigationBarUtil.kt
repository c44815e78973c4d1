package com.selnotro.atwork.modules.richtext.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * The height of the system navigation bar, for placing bottom dialogs above it.
 */
object NavigationBarUtil {

    /** The navigation bar's height from the system dimension, or 0 when the system declares none. */
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (0 < resourceId) resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * True when the bar takes room on the screen: the display's real height is larger than the
     * height the app is given.
     */
    @JvmStatic
    fun hasNavigationBar(context: Context): Boolean {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return false
        @Suppress("DEPRECATION")
        val display = windowManager.defaultDisplay ?: return false
        val real = DisplayMetrics()
        val usable = DisplayMetrics()
        @Suppress("DEPRECATION")
        display.getRealMetrics(real)
        @Suppress("DEPRECATION")
        display.getMetrics(usable)
        return real.heightPixels - usable.heightPixels > 0 || real.widthPixels - usable.widthPixels > 0
    }

    /** The bar's height when it takes room on the screen, else 0. */
    @JvmStatic
    fun getNavigationBarHeightIfRoom(context: Context): Int {
        return if (hasNavigationBar(context)) getNavigationBarHeight(context) else 0
    }
}
