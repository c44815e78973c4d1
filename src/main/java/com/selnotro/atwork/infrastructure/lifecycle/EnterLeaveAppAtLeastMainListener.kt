/*
 * A callback pair that receives the activity when the app is entered or left.
 */
package com.selnotro.atwork.infrastructure.lifecycle

import android.app.Activity

interface EnterLeaveAppAtLeastMainListener {
    fun onEnterAppAtLeastMain(activity: Activity)
    fun onLeaveAppAtLeastMain(activity: Activity)
}
