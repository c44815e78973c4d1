/*
 * Lets a route open an external app only when its URI scheme is in a fixed whitelist. In that case
 * produce returns an OtherAppRouteAction; otherwise it returns null and no action is built.
 */
package com.selnotro.atwork.modules.route.other

import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.manager.IRouteActionProducer
import com.selnotro.atwork.modules.route.model.RouteParams

class OtherAppRouteActionProducer : IRouteActionProducer{

    override fun produce(routeParams: RouteParams): RouteAction? {
        return if (schemeLegal(routeParams)) {
            OtherAppRouteAction(routeParams)
        }else {
            null
        }
    }

    companion object {

        val WHITE_LIST = arrayOf("wemeet")

        fun schemeLegal(routeParams: RouteParams): Boolean {
            var uri = routeParams.uri

            return schemeLegal(uri?.scheme)
        }

        fun schemeLegal(scheme: String?): Boolean {
            // Matching is exact and case-sensitive, and a null scheme, which includes a route with
            // no URI, never matches.
            return WHITE_LIST.contains(scheme);
        }

    }
}
