/*
 * Route action that starts the feedback screen from the given activity; it passes null as
 * getIntent's second argument and adds no extras.
 */
package com.selnotro.atwork.modules.robot.route

import android.app.Activity

import com.selnotro.atwork.modules.aboutatwork.activity.FeedbackActivity
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams

class OpenFeedbackRouteAction @JvmOverloads constructor(routeParams: RouteParams? = null) : RouteAction(routeParams) {

    override fun action(activity: Activity) {

        activity.startActivity(FeedbackActivity.getIntent(activity, null))


    }
}
