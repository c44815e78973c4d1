/*
 * Watches every screen of the app. It keeps the screen in front (for helpers that need an
 * activity, such as the logout on an expired token), and when the app comes back from the
 * background it arms the biometric lock and tells the screen it returned on.
 */
package com.selnotro.atwork.listener

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.support.BaseActivity
import java.lang.ref.WeakReference

class AppActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    /**
     * Screens started and not yet stopped; 0 means the app is in the background.
     */
    private var startedCount = 0

    /**
     * False until the first screen started, so the launch itself is not taken for a return.
     */
    private var hasStartedBefore = false

    /**
     * True when the last screen stopped only to be recreated for a configuration change.
     */
    private var stoppedForConfigChange = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (0 == startedCount && hasStartedBefore && !stoppedForConfigChange) {
            BiometricAuthenticationRouter.checkBioAuthLockActivate()
            (activity as? BaseActivity)?.onBackFromHome()
        }
        hasStartedBefore = true
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        stoppedForConfigChange = activity.isChangingConfigurations
        if (startedCount > 0) {
            startedCount--
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivityRef?.get() === activity) {
            currentActivityRef = null
        }
    }

    companion object {

        private var currentActivityRef: WeakReference<Activity>? = null

        /**
         * The screen last resumed, while it is alive.
         */
        @JvmStatic
        val currentActivity: Activity?
            get() = currentActivityRef?.get()
    }
}
