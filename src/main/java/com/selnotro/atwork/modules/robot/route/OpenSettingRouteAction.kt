/*
 * The robot's "setting" command: opens the settings page of the app.
 */
package com.selnotro.atwork.modules.robot.route

import android.app.Activity
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams
import com.selnotro.atwork.utils.IntentUtil

class OpenSettingRouteAction @JvmOverloads constructor(routeParams: RouteParams? = null) : RouteAction(routeParams) {

    override fun action(activity: Activity) {
        IntentUtil.startAppSettings(activity)
    }
}
