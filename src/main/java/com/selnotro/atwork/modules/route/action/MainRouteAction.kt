/*
 * Routes to the main screen after login. It first lets LoginHelper intercept; otherwise it opens
 * MainActivity, stacked under any pending schema route intent. Every path ends by firing the
 * "TAG_FINISH_LOGIN" finish chain. Pending schema route state is cleared whenever it is consumed
 * or dropped, so it is not replayed on a later route.
 */
package com.selnotro.atwork.modules.route.action

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.selnotro.atwork.R
import com.selnotro.atwork.modules.login.util.LoginHelper
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.main.service.HandleLoginService
import com.selnotro.atwork.support.BaseActivity

class MainRouteAction : RouteAction() {

    override fun action(activity: Activity) {

        // When the login check takes over, the pending schema route is discarded and the login
        // chain finished, and MainActivity is not started here.
        if (LoginHelper.handleActionCheckLogin(activity)) {
            clear(activity)
            return
        }

        val routeIntent = HandleLoginService.getInstance().getSchemaRouteIntent(activity)
        if (routeIntent != null) {
            // Main is launched first and the schema target on top of it, so pressing back from the
            // target returns to the main screen.
            activity.startActivities(arrayOf(getActionIntent(activity), routeIntent))

            HandleLoginService.getInstance().clearSchemaRouteAction()

            (activity as? BaseActivity)?.clearActionIntent()
        } else {
            activity.startActivity(getActionIntent(activity))

            if (activity is BaseActivity) {
                // The slide-in transition is applied only when the activity is a BaseActivity;
                // other activities keep the default animation.
                activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
            }
        }

        BaseActivity.triggerFinishChain("TAG_FINISH_LOGIN")
    }

    override fun getActionIntent(context: Context): Intent {
        return Intent(context, MainActivity::class.java).apply {
            // CLEAR_TOP finishes any activities above an existing MainActivity in the task instead
            // of stacking a second one.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    private fun clear(context: Context) {
        HandleLoginService.getInstance().clearSchemaRouteAction()
        (context as? BaseActivity)?.clearActionIntent()
        BaseActivity.triggerFinishChain("TAG_FINISH_LOGIN")
    }

}
