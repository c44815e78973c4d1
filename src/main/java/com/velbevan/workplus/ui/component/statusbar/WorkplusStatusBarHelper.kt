package com.velbevan.workplus.ui.component.statusbar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.graphics.ColorUtils

/**
 * Status bar styles of the app's screens: a solid bar in the title color, or a transparent one
 * over full-screen content. Icons are dark on light colors and light on dark ones.
 */
object WorkplusStatusBarHelper {

    /**
     * The title bar color of the current skin; the skin sets it when it changes.
     */
    @JvmStatic
    var titleBackgroundColor: Int = Color.WHITE

    /**
     * Whether this system lets the app color the status bar and choose its icon color.
     */
    @JvmStatic
    fun isStatusBarLegal(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic
    fun setCommonStatusBar(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        setDarkIcons(window, ColorUtils.calculateLuminance(color) > 0.5)
    }

    /**
     * Content goes under a transparent status bar; darkIcons picks the icon color for what is
     * drawn behind it.
     */
    @JvmStatic
    fun setCommonFullScreenStatusBar(activity: Activity, darkIcons: Boolean) {
        setFullScreen(activity.window, darkIcons)
    }

    @JvmStatic
    fun setDialogFragmentStatusBar(rootView: ViewGroup, window: Window?) {
        window ?: return
        setFullScreen(window, ColorUtils.calculateLuminance(titleBackgroundColor) > 0.5)
        rootView.fitsSystemWindows = true
    }

    private fun setFullScreen(window: Window, darkIcons: Boolean) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setDarkIcons(window, darkIcons)
    }

    @Suppress("DEPRECATION")
    private fun setDarkIcons(window: Window, dark: Boolean) {
        val decorView = window.decorView
        decorView.systemUiVisibility = if (dark) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
