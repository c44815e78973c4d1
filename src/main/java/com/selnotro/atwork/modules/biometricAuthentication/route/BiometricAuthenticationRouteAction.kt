/*
 * Route action that holds a prepared intent, the next activity's info, a contact and a must flag
 * as mutable properties. When it runs, it copies the next activity's tags into that intent and
 * then hands over to the base RouteAction.
 */
package com.selnotro.atwork.modules.biometricAuthentication.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.ActivityInfo

/**
 * 生物认证(人脸\指纹\手势)相关路由行为
 * */
open class BiometricAuthenticationRouteAction @JvmOverloads constructor(var nextActivityInfo: ActivityInfo? = null, var intent: Intent? = null, var contact: ShowListItem? = null,
                                         var must: Boolean = false
) : RouteAction() {

    override fun action(activity: Activity) {
        // Tags are written only when an intent was supplied and a next activity is known.
        if (getActionIntent(activity) != null && nextActivityInfo != null) {
            // tags must be an ArrayList at run time, or this cast throws ClassCastException.
            getActionIntent(activity)!!.putStringArrayListExtra("activity_tags", nextActivityInfo!!.tags as ArrayList<String>)
        }

        super.action(activity)
    }

    /**
     * Does nothing here; subclasses override it to stop the action.
     */
    open fun cancel(context: Context) {

    }

    /**
     * Returns only the intent given to the constructor or set later, never one built from the
     * context.
     */
    override fun getActionIntent(context: Context): Intent? {
        return intent
    }
}
