/*
 * Passes the route's URI unchanged to IntentUtil.callPhoneJump; a missing routeParams or URI does
 * nothing.
 */
package com.selnotro.atwork.modules.route.action

import android.app.Activity

import com.selnotro.atwork.modules.route.model.RouteParams
import com.selnotro.atwork.utils.IntentUtil

class PhoneRouteAction(routeParams: RouteParams?) : RouteAction(routeParams) {

    override fun action(activity: Activity) {
        routeParams?.uri?.run {
            IntentUtil.callPhoneJump(activity, this)
        }
    }
}
