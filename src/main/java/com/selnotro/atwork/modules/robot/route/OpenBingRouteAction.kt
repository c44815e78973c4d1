/*
 * Route action that opens the new-bing screen with a source info of type USER and starts it from
 * the given activity.
 */
package com.selnotro.atwork.modules.robot.route

import android.app.Activity

import com.selnotro.atwork.infrastructure.model.SourceType
import com.selnotro.atwork.infrastructure.model.bing.BingSourceInfo
import com.selnotro.atwork.modules.bing.activity.NewBingActivityV2
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams

class OpenBingRouteAction @JvmOverloads constructor(routeParams: RouteParams? = null) : RouteAction(routeParams) {

    override fun action(activity: Activity) {

        // The BingSourceInfo is built inline, with no preselected members.
        NewBingActivityV2.startActivity(activity, BingSourceInfo(SourceType.USER, "", ""), arrayListOf())


    }
}
