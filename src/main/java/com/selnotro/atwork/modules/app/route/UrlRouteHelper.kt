/*
 * Decides how a tapped URL string or Uri is handled. Web and file URLs open in an in-app web view,
 * and openapp hosts go to an OpenAppRouteAction. Anything else is offered to the route action
 * registry and then to installed third-party apps. All routeUrl overloads end in the
 * WebViewControlAction variant, which is the only one that returns a RouteAction. isLegal asks the
 * same factory as a dry check and starts nothing.
 */
package com.selnotro.atwork.modules.app.route

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.modules.app.activity.SystemWebviewActivity
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.manager.RouteActionConsumer
import com.selnotro.atwork.modules.route.manager.RouteActionFactory
import com.selnotro.atwork.modules.route.model.RouteParams
import com.w6s.ctxApp

import java.util.Locale

object UrlRouteHelper {
    @JvmStatic
    fun isLegal(url: String): Boolean {
        // Empty input is rejected before it is parsed.
        if (StringUtils.isEmpty(url)) {
            return false
        }
        val uri = Uri.parse(url)
        val builder = RouteParams.newRouteParams()
        builder.uri = uri
        val params = builder.build()
        // A url counts as legal only when the factory can produce an action for its uri; that
        // action is never run here.
        val routeAction = RouteActionFactory.produce(params)
        return routeAction != null
    }

    @JvmStatic
    fun isFriendApproval(url: String): Boolean {
        // This is a plain substring match, so any prefix or trailing query around this path still
        // counts as a friend approval.
        return url.contains("android_asset/www/friend/index.html?/#/approval")
    }

    @JvmStatic
    fun routeUrl(activity: Activity, uri: Uri) {
        routeUrl(activity, uri.toString())
    }

    @JvmStatic
    fun routeUrl(activity: Activity, url: String) {
        // Wraps the bare url in a fresh action so it takes the same path as callers that pass
        // extra web-view settings; the returned action is discarded.
        val newAction = WebViewControlAction.newAction().apply { setUrl(url) }
        routeUrl(activity, newAction)
    }

    @JvmStatic
    fun routeUrl(activity: Activity, webViewControlAction: WebViewControlAction): RouteAction? {
        if (StringUtils.isEmpty(webViewControlAction.mUrl)) {
            return null
        }
        val uri = Uri.parse(webViewControlAction.mUrl)
        // The scheme is lowercased before matching, so "HTTPS" still opens a web view; a uri with
        // no scheme gives null and falls through to the host checks.
        when (uri.scheme?.lowercase(Locale.getDefault())) {
            "file", "http", "https" -> {
                // The marker use_system_webview=true anywhere in the url picks
                // SystemWebviewActivity over WebViewActivity.
                if (webViewControlAction.mUrl != null && webViewControlAction.mUrl!!.contains("use_system_webview=true")) {
                    SystemWebviewActivity.startActivity(activity, webViewControlAction.mUrl!!)
                } else {
                    val intent = WebViewActivity.getIntent(activity, webViewControlAction)
                    // Assigning flags replaces any flags the intent already had.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(intent)
                }
                return null
            }
        }
        // The host is lowercased, so "openApp" and "OPENAPP" both match "openapp".
        val handink = uri.host?.lowercase(Locale.getDefault())
        if (handink == "openapp" || handink == "openApp") {
            val params = RouteParams.newRouteParams().uri(uri).build()
            val routeAction = OpenAppRouteAction(params)
            routeAction.action(activity)
            return routeAction
        }
        val builder = RouteParams.newRouteParams()
        builder.uri = uri
        val params = builder.build()
        // route returns false when no registered action handled these params.
        val routed = RouteActionConsumer.route(activity, params)
        if (!routed) {
            val scheme = BeeWorks.getInstance().config.scheme
            // The app's own scheme with no handler is an unknown in-app route and only shows a
            // toast; a foreign scheme such as "mailto" is handed to the system.
            if (scheme.equals(uri.scheme, true)) {
                AtworkToast.showToast(activity.getString(R.string.route_action_not_found))
            } else {
                checkOpenThirdApps(webViewControlAction.mUrl)
            }
        }
        return null
    }

    @JvmStatic
    fun checkOpenThirdApps(uri: String) {
        val packageManager = ctxApp.packageManager
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uri)
        // An empty result means no installed app can view this uri.
        val activities = packageManager.queryIntentActivities(intent, 0)
        if (activities.size > 0) {
            // NEW_TASK is needed because the application context, not an activity, starts this
            // intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctxApp.startActivity(intent)
        } else {
            AtworkToast.showToast(
                ctxApp.getString(R.string.tip_search_app_not_installed)
            )
        }
    }
}
