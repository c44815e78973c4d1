/*
 * Route action whose action method has an empty body, so invoking it starts nothing and leaves the
 * activity unchanged.
 */
package com.selnotro.atwork.modules.robot.route

import android.app.Activity

import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams

class OpenFavourRouteAction @JvmOverloads constructor(routeParams: RouteParams? = null) : RouteAction(routeParams) {

    override fun action(activity: Activity) {

    }
}
