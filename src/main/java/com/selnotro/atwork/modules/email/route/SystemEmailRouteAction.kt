/*
 * Passes the route's URI to the registered email handler through IntentUtil, and that URI is null
 * when either the params or the URI is missing.
 */
package com.selnotro.atwork.modules.email.route

import android.app.Activity
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams
import com.selnotro.atwork.utils.IntentUtil

class SystemEmailRouteAction(routeParams: RouteParams?) : RouteAction(routeParams) {

    override fun action(activity: Activity) {
        IntentUtil.startRegisteredEmail(activity, routeParams?.uri)
    }
}
