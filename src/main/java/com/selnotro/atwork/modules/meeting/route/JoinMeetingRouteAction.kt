/*
 * Joins the meeting a route URI names: the URI's query values (type, meeting number, password…)
 * are read as the meeting's JSON description and handed to ZoomManager.
 */
package com.selnotro.atwork.modules.meeting.route

import android.app.Activity
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.manager.zoom.ZoomManager
import com.selnotro.atwork.infrastructure.model.zoom.HandleMeetingInfo
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams
import org.json.JSONObject

class JoinMeetingRouteAction(routeParams: RouteParams?) : RouteAction(routeParams) {

    override fun action(activity: Activity) {
        val query = routeParams?.additionalData ?: return
        val handleMeetingInfo = NetGsonHelper.fromNetJson(JSONObject(query).toString(), HandleMeetingInfo::class.java) ?: return
        ZoomManager.joinMeeting(activity, handleMeetingInfo)
    }
}
