/*
 * Routes to a user's personal-info screen from several kinds of input: the logged-in user, an
 * already loaded User, or a bare user id and domain id. Every public entry goes through
 * routePersonalInfo into routePersonalInfoNative. That step checks for self first, then uses a
 * given User directly, and otherwise loads the user asynchronously through UserManager before
 * calling doRoutePersonalInfoActivity. Two optional callbacks steer the last step: a fallback
 * receives the user instead of any screen opening, and an intercept receives the built Intent
 * instead of it being started. A parallel web-view path builds a WebViewActivity intent under the
 * same intercept rule.
 */
@file:JvmName("PersonalInfoRouter")

package com.selnotro.atwork.modules.contact.route

import android.content.Context
import android.content.Intent

import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.modules.contact.model.SourceContext

import com.selnotro.atwork.utils.ErrorHandleUtil

/*
 *
 * 个人信息的多 webview 的多套策略整合
 *
 */


    /**
     *
     * 跳转自己的个人信息入口
     *
     */
    fun routeSelfPersonInfoIntentModify(
        context: Context,
        routeIntentFallback: ((User?) -> Unit)? = null) {
        // The target is the logged-in user, identified by the id and domain id held in
        // LoginUserInfo.
        val loginUserId = LoginUserInfo.getInstance().getLoginUserId(context)
        val loginUserDomainId = LoginUserInfo.getInstance().getLoginUserDomainId(context)
        routePersonalInfo(context, targetUserId = loginUserId, targetDomainId = loginUserDomainId, intent = "modify", routeIntentFallback = routeIntentFallback)
    }


    /**
     *
     * 跳转个人信息入口, 能拿到 user 就不要每个地方各自写 UserManager 加载了
     *
     */
    @JvmOverloads
    fun routePersonalInfoFromUser(
            context: Context,
            sourceContext: SourceContext? = null,
            targetUser: User,
            routeIntentFallback: ((User?) -> Unit)? = null) {
       // The User is passed along with its own id and domain id, so the native step uses it
       // directly and makes no network lookup.
       routePersonalInfo(context, sourceContext, targetUser, null, targetUser.id, targetUser.domainId, routeIntentFallback = routeIntentFallback)
    }


    /**
     *
     * 跳转个人信息的入口, 从 type = meta 可以拿到的数据
     *
     */
    @JvmOverloads
    fun routePersonalInfoFromMeta(
            context: Context,
            targetUserId: String,
            targetDomainId: String,
            routeIntentFallback: ((User?) -> Unit)? = null) {
        // Only ids are known here, so the native step must query UserManager, unless the target is
        // self and a fallback is given.
        routePersonalInfo(context, targetUserId = targetUserId, targetDomainId = targetDomainId, routeIntentFallback = routeIntentFallback)
    }


    @JvmOverloads
    fun routePersonalInfo(
            context: Context,
            sourceContext: SourceContext? = null,
            targetUser: User? = null,
            targetUsername: String? = null,
            targetUserId: String,
            targetDomainId: String,
            intent: String? = null,
            routeIntentIntercept: ((Intent) -> Unit)? = null,
            routeIntentFallback: ((User?) -> Unit)? = null) {

        // Every entry ends here and continues on the native personal-info activity path.
        routePersonalInfoNative(context, sourceContext, targetUser, targetUserId, targetDomainId, routeIntentIntercept, routeIntentFallback)

    }



    /**
     *
     *提供了各种灵活获取个人信息的办法, 包括从会话界面的获取, 从好友界面的获取, 等等
     *
     */
    private fun routePersonalInfoNative(
            context: Context,
            sourceContext: SourceContext? = null,
            targetUser: User? = null,
            targetUserId: String,
            targetDomainId: String,
            routeIntentIntercept: ((Intent) -> Unit)? = null,
            routeIntentFallback: ((User?) -> Unit)? = null) {

        // For self with a fallback, the fallback gets null rather than a user, and neither a
        // lookup nor a screen follows. Without a fallback, self is routed like any other user.
        if (User.isYou(context, targetUserId) && routeIntentFallback != null) {
            //是自己, 直接 fallback, 不继续找了
            routeIntentFallback(null)
            return
        }

        //有 user 对象,  直接返回, 不再重新加载了
        if (targetUser != null) {
            // A supplied User is used as is, with no fresh query.
            doRoutePersonalInfoActivity(context, sourceContext, targetUser, routeIntentIntercept, routeIntentFallback)

            return
        }


        // The lookup is asynchronous: this method returns before the user is known, and routing
        // happens later in onSuccess.
        UserManager.getInstance().queryUserByUserId(context, targetUserId, targetDomainId, object : UserAsyncNetService.OnQueryUserListener {
            override fun networkFail(errorCode: Int, errorMsg: String?) {
                // On failure the error goes to ErrorHandleUtil, and neither the fallback nor a
                // screen is triggered.
                ErrorHandleUtil.handleError(errorCode, errorMsg)
            }

            override fun onSuccess(user: User) {

                doRoutePersonalInfoActivity(context, sourceContext, user, routeIntentIntercept, routeIntentFallback)
            }

        })
    }

    private fun routePersonalInfoWidget(
            context: Context,
            targetUser: User? = null,
            targetUsername: String? = null,
            targetUserId: String,
            targetDomainId: String,
            intent: String? = null,
            routeIntentIntercept: ((Intent) -> Unit)? = null) {


        // The username is chosen in this order: a non-empty targetUsername, then the given User's
        // mUsername, then a lookup. An empty string counts as absent.
        if (targetUsername?.isNotEmpty() == true) {
            doRoutePersonalInfoWidget(context, targetUsername, targetUserId, targetDomainId, intent, routeIntentIntercept)
            return
        }


        if (targetUser != null) {
            targetUser.run {
                doRoutePersonalInfoWidget(context, mUsername, targetUserId, targetDomainId, intent, routeIntentIntercept)
            }
            return
        }



        // This is the same asynchronous lookup as on the native path, used here to obtain
        // mUsername.
        UserManager.getInstance().queryUserByUserId(context, targetUserId, targetDomainId, object: UserAsyncNetService.OnQueryUserListener {
            override fun networkFail(errorCode: Int, errorMsg: String?) {
                ErrorHandleUtil.handleError(errorCode, errorMsg)
            }

            override fun onSuccess(user: User) {
                user.run {
                    doRoutePersonalInfoWidget(context, mUsername, targetUserId, targetDomainId, intent, routeIntentIntercept)
                }
            }

        })


    }


    /**
     *
     * 进行路由了
     *
     */
    private fun doRoutePersonalInfoWidget(
            context: Context,
            targetUsername: String,
            targetUserId: String,
            targetDomainId: String,
            intent: String? = null,
            routeIntentIntercept: ((Intent) -> Unit)? = null) {


        // The web view is opened with sharing turned off.
        val intent = WebViewActivity.getIntent(context, WebViewControlAction.newAction().setNeedShare(false))
        // When an intercept is given, it receives the intent instead of it being started, and the
        // caller then owns launching it.
        if (routeIntentIntercept != null) {
            routeIntentIntercept(intent)
        } else {
            context.startActivity(intent)
        }

    }


    private fun doRoutePersonalInfoActivity(
            context: Context,
            sourceContext: SourceContext? = null,
            targetUser: User?,
            routeIntent: ((Intent) -> Unit)? = null,
            routeIntentFallback: ((User?) -> Unit)? = null) {

        // A fallback takes precedence over both the intercept and the activity. For example, with
        // routeIntentFallback and routeIntent both set, only the fallback runs, it receives
        // targetUser, and no Intent is built.
        if (routeIntentFallback != null) {
            routeIntentFallback(targetUser)
            return
        }


        // The source context travels with the user into PersonalInfoActivity's intent.
        val intent = PersonalInfoActivity.getIntent(context, sourceContext, targetUser)

        if (routeIntent != null) {
            routeIntent(intent)
        } else {
            context.startActivity(intent)
        }

    }
