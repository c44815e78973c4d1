/*
 * Route action that starts MyAccountActivity from the given activity with a plain explicit intent
 * that carries no extras.
 */
package com.selnotro.atwork.modules.robot.route

import android.app.Activity
import android.content.Intent
import com.selnotro.atwork.modules.aboutme.activity.MyAccountActivity
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams

class OpenUserRouteAction(routeParams: RouteParams? = null) : RouteAction(routeParams) {

    override fun action(context: Activity) {
        val intent = Intent(context, MyAccountActivity::class.java)
        context.startActivity(intent)
    }
}
