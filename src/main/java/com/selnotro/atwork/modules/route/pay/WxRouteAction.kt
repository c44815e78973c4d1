/*
 * Opens the route's URI in an external app through an implicit view intent started from the given
 * activity, the same way OtherAppRouteAction does.
 */
package com.selnotro.atwork.modules.route.pay

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams

class WxRouteAction(routeParams: RouteParams): RouteAction(routeParams) {
    override fun action(activity: Activity) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = routeParams?.uri
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this URI.
        }
    }
}
