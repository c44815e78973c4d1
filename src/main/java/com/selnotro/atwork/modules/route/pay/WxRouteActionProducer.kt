/*
 * Always yields a WxRouteAction for any route params, with no scheme check, so unlike
 * OtherAppRouteActionProducer it never declines a route.
 */
package com.selnotro.atwork.modules.route.pay

import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.manager.IRouteActionProducer
import com.selnotro.atwork.modules.route.model.RouteParams

class WxRouteActionProducer : IRouteActionProducer{
    override fun produce(routeParams: RouteParams): RouteAction {
        return WxRouteAction(routeParams)
    }
}
