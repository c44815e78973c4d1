/*
 * Picks the route action for a URI. tel: and mailto: go to the phone and mail actions; the
 * producers take what they recognise (whitelisted external apps, WeChat pages, meetings); a URI of
 * the app's own scheme (BeeWorks config.scheme) or a local widget URI is chosen by its host. Any
 * other URI gives null.
 */
package com.selnotro.atwork.modules.route.manager

import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.modules.aboutme.route.UserRouteAction
import com.selnotro.atwork.modules.app.route.OpenAppRouteAction
import com.selnotro.atwork.modules.dropbox.route.DropboxRouteAction
import com.selnotro.atwork.modules.email.route.SystemEmailRouteAction
import com.selnotro.atwork.modules.meeting.route.manager.MeetingRouteActionProducer
import com.selnotro.atwork.modules.route.action.AlipayRouteAction
import com.selnotro.atwork.modules.route.action.ApplyRouteAction
import com.selnotro.atwork.modules.route.action.ChatDetailRouteAction
import com.selnotro.atwork.modules.route.action.FaceBioRouteAction
import com.selnotro.atwork.modules.route.action.NavigatorRouteAction
import com.selnotro.atwork.modules.route.action.NewsSummaryAction
import com.selnotro.atwork.modules.route.action.PhoneRouteAction
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.action.SplashRouteAction
import com.selnotro.atwork.modules.route.action.WidgetRouteAction
import com.selnotro.atwork.modules.route.model.RouteParams
import com.selnotro.atwork.modules.route.other.OtherAppRouteActionProducer
import com.selnotro.atwork.modules.route.pay.WxRouteActionProducer
import com.selnotro.atwork.modules.web.route.MainViewRouteAction
import com.selnotro.atwork.modules.web.route.OpenLinkRouteAction
import java.util.Locale

object RouteActionFactory {

    fun produce(routeParams: RouteParams): RouteAction? {
        val uri = routeParams.uri ?: return null
        val scheme = uri.scheme?.lowercase(Locale.getDefault()) ?: return null

        when (scheme) {
            "tel" -> return PhoneRouteAction(routeParams)
            "mailto" -> return SystemEmailRouteAction(routeParams)
            "weixin" -> return WxRouteActionProducer().produce(routeParams)
            "local" -> return WidgetRouteAction(routeParams)
        }

        OtherAppRouteActionProducer().produce(routeParams)?.let { return it }

        if (!scheme.equals(BeeWorks.getInstance().config.scheme, ignoreCase = true)) {
            return null
        }

        return when (uri.host?.lowercase(Locale.getDefault())) {
            "main" -> MainViewRouteAction(routeParams)
            "splash" -> SplashRouteAction(routeParams)
            "openapp" -> OpenAppRouteAction(routeParams)
            "openlink" -> OpenLinkRouteAction(routeParams)
            "chat" -> ChatDetailRouteAction(routeParams)
            "newssummary" -> NewsSummaryAction(routeParams)
            "navigator" -> NavigatorRouteAction(routeParams)
            "user" -> UserRouteAction(routeParams)
            "dropbox" -> DropboxRouteAction(routeParams)
            "facebio" -> FaceBioRouteAction(routeParams)
            "apply" -> ApplyRouteAction(routeParams)
            "alipay" -> AlipayRouteAction(routeParams)
            "note", "channels", "aibot" -> WidgetRouteAction(routeParams)
            "meeting" -> MeetingRouteActionProducer().produce(routeParams)
            else -> null
        }
    }
}
