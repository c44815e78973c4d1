/*
 * Opens the message summary screen after starting the IM socket service and checking its
 * connection. Unlike the chat route, it starts the service through ServiceCompat rather than a
 * direct startService call. The route parameters are not read.
 */
package com.selnotro.atwork.modules.route.action

import android.app.Activity
import android.content.Intent

import com.selnotro.atwork.infrastructure.utils.ServiceCompat
import com.selnotro.atwork.modules.newsSummary.activity.NewsSummaryActivity
import com.selnotro.atwork.modules.route.model.RouteParams
import com.selnotro.atwork.services.ImSocketService

/**
 * 跳往新消息聚合界面
 */
class NewsSummaryAction(routeParams: RouteParams?) : RouteAction(routeParams) {

    override fun action(activity: Activity) {
        activity.run {
            // The service is started and checked before the screen opens, so the summary opens
            // with the connection already requested.
            ServiceCompat.startServiceCompat(this, Intent(this, ImSocketService::class.java))
            ImSocketService.checkConnection(this)

            startActivity(NewsSummaryActivity.getIntent(this))
        }
    }
}
