/*
 * Merges Android's activity lifecycle callbacks with the two enter/leave listener interfaces, so a
 * single object can be registered for all of them. The lifecycle and at-least-main methods get
 * empty defaults, so an implementer overrides only the events it needs.
 */
package com.selnotro.atwork.infrastructure.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * EnterLeaveAppListener's methods get no body here, so implementers must supply whatever that
 * interface leaves abstract.
 */
interface W6sAppActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks, EnterLeaveAppListener, EnterLeaveAppAtLeastMainListener {
    override fun onEnterAppAtLeastMain(activity: Activity) {}
    override fun onLeaveAppAtLeastMain(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
