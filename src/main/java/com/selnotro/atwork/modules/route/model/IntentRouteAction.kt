/*
 * A route action that starts one prepared intent.
 */
package com.selnotro.atwork.modules.route.model

import android.content.Context
import android.content.Intent
import com.selnotro.atwork.modules.route.action.RouteAction

class IntentRouteAction(private val intent: Intent) : RouteAction() {

    override fun getActionIntent(context: Context): Intent = intent
}
