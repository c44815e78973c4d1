/*
 * Opens a URL an advertisement or a favorite points to: a web address in the app's browser, any
 * other (the app's own scheme, tel:, mailto:, another app) through the route actions.
 */
package com.selnotro.atwork.modules.chat.util

import android.app.Activity
import android.net.Uri
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.route.manager.RouteActionFactory
import com.selnotro.atwork.modules.route.model.RouteParams

object SchemaUrlJumpHelper {

    @JvmStatic
    fun handleUrl(activity: Activity?, url: String?) {
        if (null == activity || url.isNullOrEmpty()) {
            return
        }
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase()
        if ("http" == scheme || "https" == scheme) {
            activity.startActivity(WebViewActivity.getIntent(activity, WebViewControlAction.newAction().setUrl(url)))
            return
        }
        RouteActionFactory.produce(RouteParams.newRouteParams().uri(uri).build())?.action(activity)
    }
}
