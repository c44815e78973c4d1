/*
 * Opens the personal QR code screen when the route's URI path is "/businessCard/qrcode", compared
 * without regard to case. The screen is started only from the success callback of the asynchronous
 * login-user query; a network failure goes to the shared error handler, and any other path does
 * nothing.
 */
package com.selnotro.atwork.modules.aboutme.route

import android.app.Activity
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.aboutme.activity.PersonalQrcodeActivity
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams
import com.selnotro.atwork.utils.ErrorHandleUtil

class UserRouteAction : RouteAction {

    constructor(routeParams: RouteParams? = null) : super(routeParams)


    override fun action(activity: Activity) {


        val path = routeParams?.uri?.path

        // A null routeParams or uri gives a null path, which never matches, so nothing is opened.
        if ("/businessCard/qrcode".equals(path, ignoreCase = true)) {
            AtworkApplicationLike.getLoginUser(object : UserAsyncNetService.OnQueryUserListener {
                override fun onSuccess(user: User) {
                    val intent = PersonalQrcodeActivity.getIntent(activity, user)

                    activity.startActivity(intent)


                }

                override fun networkFail(errorCode: Int, errorMsg: String?) {
                    ErrorHandleUtil.handleError(errorCode, errorMsg)



                }
            })

        }
    }



}
