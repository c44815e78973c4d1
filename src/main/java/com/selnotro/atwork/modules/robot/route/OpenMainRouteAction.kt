/*
 * Ends a route by returning to the main screen. It finishes the given activity and, when the route
 * URI has a "tabSelect" parameter, first broadcasts that tab id within the app.
 */
package com.selnotro.atwork.modules.robot.route

import android.app.Activity
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams

class OpenMainRouteAction @JvmOverloads constructor(routeParams: RouteParams? = null) : RouteAction(routeParams) {

    override fun action(context: Activity) {
        // Runs only when routeParams, its uri and the tabSelect parameter are all non-null.
        routeParams?.uri?.getQueryParameter("tabSelect")?.apply {
            jump(this)
        }
        // Always runs, after any broadcast, so the current screen closes even without a tab.
        context.finish()

    }

    /**
     * Sent through LocalBroadcastManager, so only receivers in this app registered for
     * "TAB_ROUTE_NOTICE" receive it.
     */
    fun jump(tabId: String){
        val intent = Intent("TAB_ROUTE_NOTICE")
        intent.putExtra("TAB_ROUTE_TAB_ID", tabId)
        LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(intent)
    }
}
