/*
 * Tracks the resumed activity through lifecycle callbacks that init registers. The activity is
 * held weakly, so the tracker never keeps it alive. currentActivity is null before init, after a
 * pause and before the next resume, and once the activity has been collected.
 */
package com.w6s.handyfloat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The in-app floating windows' host: it follows which activity is in front, so a float can be
 * shown over it.
 */
object HandyFloat {

    private var topActivity: WeakReference<Activity>? = null

    val currentActivity: Activity?
        get() = topActivity?.get()

    /**
     * Each call registers another set of callbacks.
     */
    @JvmStatic
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                topActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                // Clears only when the paused activity is the stored one, so a late pause of an
                // older activity cannot wipe a newer resumed one.
                if (topActivity?.get() === activity) topActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
