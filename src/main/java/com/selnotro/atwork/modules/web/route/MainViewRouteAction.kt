/*
 * Handles the main-view route. With no tabSelect query parameter it starts MainActivity. Otherwise
 * it sends a local broadcast "action_select_tab" carrying the tab name under "data_tab", so
 * receivers in the running process can switch tabs without starting MainActivity again.
 */
package com.selnotro.atwork.modules.web.route

import android.app.Activity
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams

class MainViewRouteAction(routeParams: RouteParams?) :
    RouteAction(routeParams) {

    override fun action(activity: Activity) {

        val tabSelect = routeParams?.uri?.getQueryParameter("tabSelect")

        if (tabSelect.isNullOrEmpty()) {
            activity.startActivity(MainActivity.getMainActivityIntent(activity, false))
        } else {

            if (!StringUtils.isEmpty(tabSelect)) {
                val intent = Intent("action_select_tab")
                intent.putExtra("data_tab", tabSelect)
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
            }

        }
    }
}
