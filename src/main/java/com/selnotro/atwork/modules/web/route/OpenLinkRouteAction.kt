package com.selnotro.atwork.modules.web.route

import android.app.Activity
import android.content.Intent

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.modules.advertisement.activity.MainAdvertisementActivity
import com.selnotro.atwork.modules.app.activity.SystemWebviewActivity
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams

class OpenLinkRouteAction(routeParams: RouteParams?) :
    RouteAction(routeParams) {

    override fun action(activity: Activity) {
        val entryValue = routeParams?.entryValue
        if (null != entryValue) {
            // A plain substring test, so the flag is honoured anywhere in the link, including in
            // its path or fragment.
            if (entryValue.contains("use_system_webview=true")) {
                SystemWebviewActivity.startActivity(activity, entryValue)
            } else {
                // Opens in the in-app web view with sharing turned off.
                val webViewControlAction = WebViewControlAction.newAction()
                    .setUrl(entryValue)
                    .setNeedShare(false)

                // The back-home flag is set for every launching activity except
                // MainAdvertisementActivity.
                if (activity !is MainAdvertisementActivity) {
                    webViewControlAction.setBackHome(true)
                }

                // A non-empty from value is passed on as the session id. An empty or null one
                // leaves the session unset.
                if (!routeParams?.from.isNullOrEmpty()) {
                    webViewControlAction.setSessionId(routeParams?.from)
                }

                val intent = WebViewActivity.getIntent(AtworkApplicationLike.baseContext, webViewControlAction)
                // The assignment replaces any flags that getIntent set, leaving only
                // FLAG_ACTIVITY_NEW_TASK. This matches an intent built from the application
                // context rather than the activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
        }
    }
}
