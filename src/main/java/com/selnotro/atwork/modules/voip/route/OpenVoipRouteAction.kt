/*
 * Route action behind the robot's "voip" instruction: starts a VoIP call the way the main "+" menu
 * does, by picking the people to call.
 */
package com.selnotro.atwork.modules.voip.route

import android.app.Activity
import com.selnotro.atwork.modules.main.helper.MainFabPopupHelper
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams

class OpenVoipRouteAction(routeParams: RouteParams? = null) : RouteAction(routeParams) {

    override fun action(activity: Activity) {
        MainFabPopupHelper.handleMorePopClickStartVoip(activity)
    }
}
