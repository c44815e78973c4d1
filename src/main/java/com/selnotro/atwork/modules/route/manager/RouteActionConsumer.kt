/*
 * Asks RouteActionFactory for an action matching the parameters and runs it on the given activity.
 */
package com.selnotro.atwork.modules.route.manager

import android.app.Activity
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.modules.route.model.RouteParams

object RouteActionConsumer {

    /**
     * Returns true only when an action was produced and run; a null action runs nothing and
     * returns false.
     */
    fun route(activity: Activity, routeParams: RouteParams) : Boolean {

        val action = RouteActionFactory.produce(routeParams)

        if (null == action) {
            return false
        }

        Logger.e("route", "routeAction = ${action.javaClass.name}")
        action.action(activity)

        return true
    }
}
