/*
 * Base for route actions; the default action starts whatever getActionIntent returns and does
 * nothing on null.
 */
package com.selnotro.atwork.modules.route.action

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.selnotro.atwork.modules.route.model.RouteParams

/**
 * JvmOverloads also gives Java callers a no-argument constructor, leaving routeParams null.
 */
abstract class RouteAction @JvmOverloads constructor(var routeParams: RouteParams? = null){

    open fun action(activity: Activity) {
        getActionIntent(activity)?.run {
            activity.startActivity(this)
        }
    }

    /**
     * Null by default, so a subclass must override either this method or action to do anything.
     */
    open fun getActionIntent(context: Context): Intent? {
        return null
    }
}
