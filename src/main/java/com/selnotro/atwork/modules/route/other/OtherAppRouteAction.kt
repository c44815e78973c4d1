/*
 * Hands a route to whichever installed app handles its URI, by starting an implicit view intent
 * from the given activity.
 */
package com.selnotro.atwork.modules.route.other

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams

class OtherAppRouteAction(routeParams: RouteParams): RouteAction(routeParams) {
    override fun action(activity: Activity) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = routeParams?.uri
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this URI.
        }
    }
}
