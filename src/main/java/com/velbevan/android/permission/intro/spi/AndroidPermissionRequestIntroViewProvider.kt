package com.velbevan.android.permission.intro.spi

import android.app.Activity
import android.view.View

/**
 * Makes the view that explains why the app asks for the given permissions, shown over the
 * activity while the system asks; null shows nothing.
 */
interface AndroidPermissionRequestIntroViewProvider {
    fun introView(activity: Activity, permissions: List<String>): View?
}
