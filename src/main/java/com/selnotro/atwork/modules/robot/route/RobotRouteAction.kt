/*
 * Turns a robot's instruction string into navigation. The instruction is parsed as a URI and
 * wrapped in RouteParams, and the URI's host picks which route action runs in the caller's
 * activity. Every branch builds a new action around the same params, so the chosen action can read
 * the full URI, including its query.
 */
package com.selnotro.atwork.modules.robot.route

import android.app.Activity
import android.net.Uri
import com.selnotro.atwork.infrastructure.model.robot.RobotData
import com.selnotro.atwork.modules.app.route.OpenAppRouteAction
import com.selnotro.atwork.modules.route.model.RouteParams
import com.selnotro.atwork.modules.voip.route.OpenVoipRouteAction

class RobotRouteAction(private val mRobotData: RobotData, private val mSearchValue: String) {

    fun action(context: Activity) {
        val uri = Uri.parse(mRobotData.instruction)
        uri?.let {
            val params = RouteParams.newRouteParams()
                    .uri(it)
                    .build()

            when(it.host) {
                "main" -> OpenMainRouteAction(params).action(context)

                "openApp" -> OpenAppRouteAction(params).action(context)

                "discussion" -> OpenCreateDiscussionRouteAction(params).action(context)

                "user" -> OpenUserRouteAction(params).action(context)

                "setting" -> OpenSettingRouteAction(params).action(context)

                "feedback" -> OpenFeedbackRouteAction(params).action(context)

                "aboutApp" -> OpenAboutAppRouteAction(params).action(context)

                "bing" -> OpenBingRouteAction(params).action(context)

                "qrcode" -> OpenQRCodeRouteAction(params).action(context)

                "voip" -> OpenVoipRouteAction(params).action(context)
            }
        }
    }

    companion object {
        public const val CREATE_DISCUSSION = 10001
        public const val OPEN_MY_ACCOUNT = 10002
        const val TAB_ROUTE_NOTICE = "TAB_ROUTE_NOTICE"
        const val TAB_ROUTE_TAB_ID = "TAB_ROUTE_TAB_ID"
        const val TAB_REFRESH_APP_ID = "TAB_REFRESH_APP_ID"
    }

}
