package com.velbevan.workplus.ui.component.skin

import android.app.Activity
import com.velbevan.workplus.skin.theme.SkinThemeManager
import com.velbevan.workplus.ui.component.statusbar.WorkplusStatusBarHelper

/**
 * The full-screen status bar with the icon color of the current skin: light icons on a dark skin.
 */
object SkinWorkplusStatusBarHelper {

    @JvmStatic
    fun setCommonFullScreenStatusBar(activity: Activity) {
        WorkplusStatusBarHelper.setCommonFullScreenStatusBar(activity, !SkinThemeManager.isCurrentDarkSkinTheme)
    }
}
