/*
 * Switches the launcher icon by having PackageManager enable one launcher component and disable
 * the others. The code "icon_logo" enables the splash activity's component, and any other code
 * disables it. The alias named after the package plus the code is enabled only when it matches one
 * of ic_launcher_remote1 to ic_launcher_remote12. DONT_KILL_APP keeps the process alive while the
 * change is applied.
 */
package com.selnotro.atwork.utils

import android.content.ComponentName
import android.content.pm.PackageManager
import com.selnotro.atwork.modules.main.activity.SplashActivity
import com.w6s.ctxApp

/**
 * 切换桌面启动图标
 */
object LauncherIconHelper {

    fun refreshLauncherIcon(iconCode: String) {
        val splashComponentName = SplashActivity::class.java.canonicalName?.let {
            ComponentName(ctxApp, it)
        }

        splashComponentName?.let {
            if ("icon_logo" == iconCode) {
                enableComponent(it)
            } else {
                disableComponent(it)
            }
        }

        val enabledComponentIconCode = ctxApp.packageName + "." + iconCode
        // 遍历12个图标
        for (code in 1 until 13) {
            val iconComponentName = ctxApp.packageName + ".ic_launcher_remote" + code
            val componentName = ComponentName(ctxApp, iconComponentName)
            // The match ignores case, so the code "IC_LAUNCHER_REMOTE3" enables
            // ic_launcher_remote3; for "icon_logo" or any code outside 1 to 12, every alias stays
            // disabled.
            if (enabledComponentIconCode.equals(iconComponentName, true)) {
                enableComponent(componentName)
            } else {
                disableComponent(componentName)
            }
        }
    }

    private fun enableComponent(componentName: ComponentName) {
        ctxApp.packageManager?.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    private fun disableComponent(componentName: ComponentName) {
        ctxApp.packageManager?.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }
}
