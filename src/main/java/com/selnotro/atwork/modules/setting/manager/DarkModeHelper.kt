/*
 * Picks the localized label for the dark mode setting; the auto check runs first, so following the
 * system wins over the dark check.
 */
package com.selnotro.atwork.modules.setting.manager

import com.velbevan.workplus.skin.theme.core.dark.isDarkModeAuto
import com.velbevan.workplus.skin.theme.core.dark.isDarkModeDark
import com.selnotro.atwork.R
import com.w6s.ctxApp

fun getDarkModeShowLabel(): String {
    return when {
        isDarkModeAuto -> ctxApp.getString(R.string.follow_system)

        // Dark mode reuses the notification switch's opened and closed strings as its on and off
        // labels.
        isDarkModeDark -> ctxApp.getString(R.string.notification_switch_opened)

        else -> ctxApp.getString(R.string.notification_switch_closed)
    }
}
