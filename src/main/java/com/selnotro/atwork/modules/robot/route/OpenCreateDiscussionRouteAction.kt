/*
 * Starts creating a discussion from a route. It fetches the login user asynchronously. On success
 * it opens the user picker in SELECT mode for the DISCUSSION action, with the login user already
 * selected and MainActivity's tag as origin. On a network failure it reports the error and opens
 * nothing.
 */
package com.selnotro.atwork.modules.robot.route

import android.app.Activity

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams
import com.selnotro.atwork.utils.ErrorHandleUtil

class OpenCreateDiscussionRouteAction @JvmOverloads constructor(routeParams: RouteParams? = null) : RouteAction(routeParams) {
    override fun action(activity: Activity) {
        AtworkApplicationLike.getLoginUser(object : UserAsyncNetService.OnQueryUserListener{
            override fun onSuccess(loginUser: User?) {
                val list = arrayListOf<User>()
                // The login user goes into selectedContacts, so they are part of the discussion
                // before anyone else is picked.
                list.add(loginUser!!)
                val action: UserSelectControlAction = UserSelectControlAction()
                action.selectMode = UserSelectActivity.SelectMode.SELECT
                action.selectAction = UserSelectActivity.SelectAction.DISCUSSION
                action.selectedContacts = list
                action.fromTag = MainActivity.TAG
                val intent = UserSelectActivity.getIntent(activity, action)
                // The picker's result comes back to the calling activity's onActivityResult under
                // request code RobotRouteAction.CREATE_DISCUSSION, which that activity must match.
                activity.startActivityForResult(intent, RobotRouteAction.CREATE_DISCUSSION)
                // Must come right after startActivityForResult so the slide-in animation applies
                // to this transition.
                activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                // Forwards the failure code and message to the shared error handler.
                ErrorHandleUtil.handleBaseError(errorCode, errorMsg ?: "")
            }
        })
    }
}
