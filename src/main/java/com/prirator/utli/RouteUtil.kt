/*
 * Launches screens by class name inside the current app package, so callers can start activities
 * without a compile-time reference to them. Each helper sets the explicit component on the passed
 * intent first; a null context, fragment or activity skips the launch but still changes the
 * intent.
 */
package com.prirator.utli

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.utils.AppUtil

fun startActivity(context: Context?, className: String, intent: Intent) {
    intent.component = ComponentName(AppUtil.getPackageName(context), className)
    context?.startActivity(intent)
}


fun startActivityForResult(fragment: Fragment?, className: String, intent: Intent, requestCode: Int) {
    intent.component = ComponentName(AppUtil.getPackageName(fragment?.context), className)
    fragment?.startActivityForResult(intent, requestCode)
}

fun startActivityForResult(activity: Activity?, className: String, intent: Intent, requestCode: Int) {
    intent.component = ComponentName(AppUtil.getPackageName(activity), className)
    activity?.startActivityForResult(intent, requestCode)
}
