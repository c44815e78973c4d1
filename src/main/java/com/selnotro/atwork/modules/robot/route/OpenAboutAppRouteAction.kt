/*
 * Opens the about screen from a route: it builds the about activity's intent, adds the localized
 * "about" string as the "aboutName" extra, and starts it from the given activity.
 */
package com.selnotro.atwork.modules.robot.route

import android.app.Activity

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.aboutatwork.activity.AboutAtWorkActivity
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams

class OpenAboutAppRouteAction @JvmOverloads constructor(routeParams: RouteParams? = null) : RouteAction(routeParams) {

    override fun action(activity: Activity) {
        val intent = AboutAtWorkActivity.getIntent(activity)
        // The title text is read from app resources at call time, so it follows the current
        // locale.
        intent.putExtra("aboutName", AtworkApplicationLike.getResourceString(R.string.about))
        activity.startActivity(intent)
    }
}
