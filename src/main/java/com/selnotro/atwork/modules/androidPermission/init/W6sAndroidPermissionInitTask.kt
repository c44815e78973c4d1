/*
 * Startup task that has every runtime permission request explain itself: the permission library
 * gets a provider building a W6sAndroidPermissionIntroView for the requested permissions.
 */
package com.selnotro.atwork.modules.androidPermission.init

import android.app.Activity
import android.content.Context
import android.view.View
import com.velbevan.android.permission.intro.setAndroidPermissionRequestIntroViewProvider
import com.velbevan.android.permission.intro.spi.AndroidPermissionRequestIntroViewProvider
import com.velbevan.workplus.init.IInitTask
import com.selnotro.atwork.modules.androidPermission.ui.W6sAndroidPermissionIntroView

class W6sAndroidPermissionInitTask : IInitTask {

    override var name: String = "W6sAndroidPermissionInitTask"
    /**
     * These flags are read by the init framework; of the blocking flags only blockApplicationInit
     * is true here.
     */
    override var blockSplashInit: Boolean = false
    override var blockApplicationAttachBaseContext: Boolean = false
    override var blockApplicationInit: Boolean = true
    override var needCheckPrivacyPolicy: Boolean = false
    /**
     * Priority 0 is what the framework uses to order this task among the others.
     */
    override var priority: Int = 0

    override fun action(context: Context) {
        // The provider is registered once at startup; after that, each permission request calls
        // introView with its activity and permission names.
        setAndroidPermissionRequestIntroViewProvider(object : AndroidPermissionRequestIntroViewProvider {
            // A new intro view is built for each request, so the text matches the permissions
            // asked for that time.
            override fun introView(activity: Activity, permissions: List<String>): View? =
                W6sAndroidPermissionIntroView.build(activity, permissions)
        })
    }
}
