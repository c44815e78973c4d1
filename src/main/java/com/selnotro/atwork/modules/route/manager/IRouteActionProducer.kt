/*
 * Turns route parameters into an action, with null meaning no action applies.
 */
package com.selnotro.atwork.modules.route.manager

import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams

interface IRouteActionProducer {

    fun produce(routeParams: RouteParams): RouteAction?
}
