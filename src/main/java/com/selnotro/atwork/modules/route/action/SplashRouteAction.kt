/*
 * Always opens the splash screen, ignoring any route parameters.
 */
package com.selnotro.atwork.modules.route.action

import android.app.Activity

import com.selnotro.atwork.modules.main.activity.SplashActivity
import com.selnotro.atwork.modules.route.model.RouteParams

class SplashRouteAction(routeParams: RouteParams?) : RouteAction(routeParams) {

    override fun action(activity: Activity) {
        activity.startActivity(SplashActivity.getIntent(activity))
    }
}
