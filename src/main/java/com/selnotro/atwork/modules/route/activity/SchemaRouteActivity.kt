/*
 * Receives the links of the app's own scheme (and the other links the route actions handle) from
 * outside. Without a login the link is kept and the login screen opens; MainRouteAction opens it
 * after the login. Otherwise the link's route action runs here. The app-opening action finishes
 * this screen itself when its asynchronous work ends; after any other action, or when no action
 * fits, the screen closes at once.
 */
package com.selnotro.atwork.modules.route.activity

import android.app.Activity
import android.os.Bundle
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.app.route.OpenAppRouteAction
import com.selnotro.atwork.modules.main.service.HandleLoginService
import com.selnotro.atwork.modules.route.manager.RouteActionFactory
import com.selnotro.atwork.modules.route.model.RouteParams

class SchemaRouteActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent?.data
        if (null == uri) {
            finish()
            return
        }

        if (!LoginUserInfo.getInstance().isLogin(this)) {
            HandleLoginService.toLoginHandle(this, intent, true)
            return
        }

        val routeAction = RouteActionFactory.produce(RouteParams.newRouteParams().uri(uri).build())
        routeAction?.action(this)
        if (routeAction !is OpenAppRouteAction) {
            finish()
        }
    }
}
