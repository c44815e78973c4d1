/*
 * Opens an in-app page named by the "pageName" entry of the route's extra data; only "about" is
 * recognised, and it opens the About screen.
 */
package com.selnotro.atwork.modules.route.action

import android.app.Activity
import android.content.Intent

import com.selnotro.atwork.modules.aboutatwork.activity.AboutAtWorkActivity
import com.selnotro.atwork.modules.route.model.RouteParams

class NavigatorRouteAction(routeParams: RouteParams?) : RouteAction(routeParams) {

    override fun action(activity: Activity) {

        val pageName = routeParams?.additionalData?.get(PageName)

        // The constant is on the left, so a null pageName compares unequal and nothing opens.
        if(Route2About == pageName) {
            activity.startActivity(Intent(activity, AboutAtWorkActivity::class.java))
        }
    }
}
