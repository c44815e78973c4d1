/*
 * Shows an intro view over an activity while its permissions are being requested. attachIntroView
 * launches a job on the activity's coroutine scope that waits 500 ms, asks the registered provider
 * for a view and adds it to the activity's content. detachIntroView cancels any pending job and
 * removes the tagged view. Pending jobs are kept in a shared map keyed by activity.toString(), so
 * attaching again for the same activity replaces the earlier pending job.
 */
@file:JvmName("AndroidPermissionRequestIntro")

package com.velbevan.android.permission.intro

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.velbevan.android.permission.R
import com.velbevan.android.permission.intro.spi.AndroidPermissionRequestIntroViewProvider
import com.w6s.getCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * Holds at most one pending job per activity key, and an entry leaves the map when its job
 * finishes or is cancelled.
 */
private val attachIntroView: HashMap<String, Job> = HashMap()

private var androidPermissionRequestIntroViewProvider: AndroidPermissionRequestIntroViewProvider? = null

fun setAndroidPermissionRequestIntroViewProvider(provider: AndroidPermissionRequestIntroViewProvider?) {
    androidPermissionRequestIntroViewProvider = provider
}

fun attachIntroView(activity: Activity, permissions: List<String>) {
    cancelAttachIntroViewJob(activity)

    val job = activity.getCoroutineScope().launch {

        try {
            // If detachIntroView runs within these 500 ms, the job is cancelled here and no view
            // is ever added.
            delay(500)

            doAttachIntroView(activity, permissions)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()

        } finally {
            attachIntroView.remove(activity.toString())
        }
    }

    attachIntroView[activity.toString()] = job
}

private fun doAttachIntroView(activity: Activity, permissions: List<String>):View? {
    // Returns null without adding anything, because a finishing or destroyed activity must not get
    // new content.
    if (activity.isFinishing || activity.isDestroyed) return null

    // Stays a no-op until setAndroidPermissionRequestIntroViewProvider has supplied a provider.
    val provider = androidPermissionRequestIntroViewProvider ?: return null
    val introView = provider.introView(activity, permissions) ?: return null
    // The tag is the only way detachIntroView finds this view again.
    introView.setTag(R.id.key_permission_intro)

    activity.addContentView(introView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

    return introView
}


fun detachIntroView(activity: Activity) {
    cancelAttachIntroViewJob(activity)

    // Searches the whole decor view tree, so the view is found wherever addContentView placed it.
    val introView = activity.window.decorView.findViewWithTag<View>(R.id.key_permission_intro) ?: return
    val parent = introView.parent as? ViewGroup ?: return

    parent.removeView(introView)
}

private fun cancelAttachIntroViewJob(activity: Activity) {
    attachIntroView[activity.toString()]?.let {
        it.cancel()
        attachIntroView.remove(activity.toString())
    }
}
