/*
 * Told when the user brings the app to the front (its first screen starts) and when the app goes
 * to the background (its last visible screen stops).
 */
package com.selnotro.atwork.infrastructure.lifecycle

import android.app.Activity

interface EnterLeaveAppListener {
    fun onEnterApp(activity: Activity)
    fun onLeaveApp(activity: Activity)
}
