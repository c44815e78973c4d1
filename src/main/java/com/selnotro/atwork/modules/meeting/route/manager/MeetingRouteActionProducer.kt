/*
 * Turns a route URI into a meeting action: a type query parameter of bizconf, zoom or umeeting
 * together with action=join produces a JoinMeetingRouteAction that wraps the parameters, and every
 * other combination gives null.
 */
package com.selnotro.atwork.modules.meeting.route.manager

import com.selnotro.atwork.modules.meeting.route.JoinMeetingRouteAction
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.manager.IRouteActionProducer
import com.selnotro.atwork.modules.route.model.RouteParams

class MeetingRouteActionProducer: IRouteActionProducer {
    override fun produce(routeParams: RouteParams): RouteAction? {
        val uri = routeParams.uri
        val type = uri?.getQueryParameter("type")
        val action = uri?.getQueryParameter("action")
        when (type) {
            "bizconf", "zoom", "umeeting" -> {
                when (action) {
                    "join" -> {
                        return JoinMeetingRouteAction(routeParams)
                    }
                }
            }
        }
        // This null is also reached when routeParams has no URI, since both lookups are then null.
        return null
    }
}
