/*
 * Opens an app, or one sub-function (bundle) of it, from a route URI that carries id, bundleId,
 * orgCode, params and routeUrl. action() reads the query values, falls back to the current org,
 * then on the main thread queries the app and branches on the result. If the main bundle has no
 * access type or is not linked, a not-installed dialog is shown; otherwise routeAppBundle or
 * routeApp composes the target URL with params and opens a web page, a system-webview page or the
 * search-result open flow. When the calling activity is a SchemaRouteActivity, each terminal path
 * finishes it.
 */
package com.selnotro.atwork.modules.app.route

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.velbevan.workplus.ui.component.IProgressLoadingHandler
import com.velbevan.workplus.ui.component.dialogFragment.W6sAtworkAlertDialog
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.LightApp
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.PatternUtils
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.appStore.ui.activity.AppDetailActivity
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouteAction
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.service.ChatService
import com.selnotro.atwork.modules.group.module.ServiceOpenAction
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.activity.SchemaRouteActivity
import com.selnotro.atwork.modules.route.model.ActivityInfo
import com.selnotro.atwork.modules.route.model.RouteParams
import com.selnotro.atwork.modules.search.util.SearchHelper
import com.selnotro.atwork.modules.web.activity.UrlInterceptActivity
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.selnotro.atwork.utils.IntentUtil
import com.w6s.getCtxApp

/**
 * Route action reached through a schema URI; every field it reads comes from the RouteParams URI
 * passed to the superclass.
 */
class OpenAppRouteAction(routeParams: RouteParams? = null) : RouteAction(routeParams) {


    override fun action(activity: Activity) {
        // Without an id there is nothing to query, so the action returns before any UI work.
        val id = routeParams?.uri?.getQueryParameter("id") ?: return
        val bundleId = routeParams?.uri?.getQueryParameter("bundleId")
        var orgCode = routeParams?.uri?.getQueryParameter("orgCode")
        val params = routeParams?.uri?.getQueryParameter("params")
        val routeUrl = routeParams?.uri?.toString()?.substringAfterLast("routeUrl=", "")
        if (StringUtils.isEmpty(orgCode)) {
            orgCode = PersonalShareInfo.getInstance().getCurrentOrg(activity)

        }

        // Records the app id in ChatService's static field before the query starts, independent of
        // whether the query succeeds.
        ChatService.sMakeOfflineMsgReadId = id

        // 操作ui线程中必须在主线程中
        BaseApplicationLike.runOnMainThread {
            // The listener below gets exactly one of two outcomes, and both first stop any
            // progress dialog that the calling activity shows for this id and bundle.
            AppManager.getInstance().queryApp(activity, id, orgCode, true, object : AppManager.GetAppFromMultiListener {
                override fun onSuccess(app: App) {
                    (activity as? IProgressLoadingHandler)?.stopProgressDialogLoading(id, bundleId)
                    // The install checks run only when the app has a main bundle; an app without
                    // one goes straight to routing.
                    app.mainBundle?.let { mainBundle ->
                        if (mainBundle.mAppAccessType <= 0) {
                            alertAppNotInstalledAlert(activity, app)
                            return
                        }

                        if (!mainBundle.mLinked) {
                            alertAppNotInstalledAlert(activity, app)
                            return
                        }
                    }
                    // 如果是多功能应用，且有子功能id，则直接走子功能
                    if (!StringUtils.isEmpty(bundleId)) {
                        // The not-null assertion rests on the non-empty check just above.
                        routeAppBundle(activity, id, app, bundleId!!, routeUrl, params)
                    } else {
                        routeApp(activity, id, app, routeUrl, params)
                    }

                }

                // On failure, the two listed codes get the permission dialog, which finishes the
                // schema activity itself when closed; every other code goes to the shared error
                // handler and the schema activity is finished at once.
                override fun networkFail(errorCode: Int, errorMsg: String?) {
                    (activity as? IProgressLoadingHandler)?.stopProgressDialogLoading(id, bundleId)
                    if (errorCode == 20511 || errorCode == 202102) { // 这两个错误码提示无权限访问
                        alertAppNotPermissionAlert(activity)
                    } else {
                        ErrorHandleUtil.handleError(ErrorHandleUtil.Module.App, errorCode, errorMsg, id)
                        if (activity is SchemaRouteActivity) {
                            activity.finish()
                        }
                    }
                }
            })
        }

    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must pick a button; both
     * buttons dismiss it and finish a SchemaRouteActivity caller.
     */
    private fun alertAppNotInstalledAlert(activity: Activity, app: App) {
        val alertDialog = W6sAtworkAlertDialog(activity).apply {
            setTitleText(R.string.app_tips)
            // The main bundle assertion holds because this dialog is reached only from inside the
            // mainBundle let block in onSuccess.
            setContent(activity.getString(R.string.app_not_install, app.mainBundle!!.getTitleI18n(activity)))
            setBrightBtnText(R.string.go_to_install)
            setDeadBtnText(R.string.cancel)
            setDialogCancelable(false)
            setDeadBtnTextColor(ContextCompat.getColor(getCtxApp(), R.color.skin_secondary_text));

            setClickBrightColorListener {
                // The install button opens the app detail page for the main bundle before the
                // route activity finishes.
                AppDetailActivity.startActivity(activity, app.mainBundle!!)
                dismiss()
                if (activity is SchemaRouteActivity) {
                    activity.finish()
                }
            }
            setClickDeadColorListener {
                dismiss()
                if (activity is SchemaRouteActivity) {
                    activity.finish()
                }
            }
        }

        alertDialog.show()
    }

    /**
     * Permission-denied dialog with only the close button visible.
     */
    private fun alertAppNotPermissionAlert(activity: Activity) {
        W6sAtworkAlertDialog(activity).apply {
            setTitleText(R.string.app_tips)
            setContent(activity.getString(R.string.app_not_permission_to_access))
            hideBrightBtn()
            setDeadBtnText(R.string.close)
            setDeadBtnTextColor(ContextCompat.getColor(getCtxApp(), R.color.skin_secondary_text))
            setDialogCancelable(false)

            setClickDeadColorListener {
                dismiss()
                if (activity is SchemaRouteActivity) {
                    activity.finish()
                }
            }
        }.show()
    }

    /**
     * 跳转到指定的子功能
     */
    private fun routeAppBundle(context: Context, id: String, app: App, bundleId: String, routeUrl: String?, params: String?) {
        // Picks the first bundle whose id matches; when none matches, the method does nothing and
        // no page opens.
        val bundles = app.mBundles.find {
            it.id == bundleId
        }

        bundles?.also {
            var useRouteUrl = routeUrl

            if (!TextUtils.isEmpty(useRouteUrl)) {
               useRouteUrl =
                    if (!TextUtils.isEmpty(params)) {
                        if (routeUrl != null && routeUrl.contains("?")) {
                            "${routeUrl}&params=${params}"
                        } else {
                            "${routeUrl}?params=${params}"
                        }
                    } else {
                        routeUrl
                    }

                // The system-webview flag is looked up in the original routeUrl; when present the
                // composed URL opens directly and the bundle is not routed further.
                if (routeUrl != null && routeUrl.contains("use_system_webview=true")) {
                    useRouteUrl?.also { url ->
                        context.startActivity(UrlInterceptActivity.getIntent(context, WebViewControlAction.newAction().setUrl(url)))
                    }
                    return
                }

            }

            if (it.isLightAppBundle()) {
                // A light-app bundle gets the raw routeUrl, without params appended; the params
                // travel separately in mRouteParams.
                it.mRouteUrl = routeUrl
            }

            it.mRouteParams = params

            // Only a FragmentActivity caller opens the bundle; for any other activity this step is
            // skipped.
            if (context is FragmentActivity) {
                SearchHelper.handleSearchResultCommonClick(
                    context,
                    id,
                    it,
                    null,
                    ServiceOpenAction().apply { openChatDetail = true },
                    IntentUtil.LOADING_RHYTHM_LOADING_DIALOG
                )
            }
        }

    }

    /**
     * 动作路由
     */
    private fun routeApp(context: Activity, id: String, app: App, routeUrl: String?, params: String?) {
        var useRouteUrl = routeUrl

        // This branch runs only for a non-empty routeUrl that PatternUtils accepts as a URL link;
        // anything else falls through to the light-app and item handling below.
        if (!TextUtils.isEmpty(useRouteUrl) && PatternUtils.isUrlLink(useRouteUrl)) {
            useRouteUrl =
                if (!TextUtils.isEmpty(params)) {
                    if (routeUrl != null && routeUrl.contains("?")) {
                        "${routeUrl}&params=${params}"
                    } else {
                        "${routeUrl}?params=${params}"
                    }
                } else {
                    routeUrl
                }

            if (routeUrl != null && routeUrl.contains("use_system_webview=true")) {
                useRouteUrl?.also { url ->
                    context.startActivity(UrlInterceptActivity.getIntent(context, WebViewControlAction.newAction().setUrl(url)))
                }
                return
            }

            // The page session defaults to the app's own id.
            val action = WebViewControlAction.newAction().setUrl(useRouteUrl)
                .setSessionId(app.mAppId)


            val isFromSchemaRoute = context is SchemaRouteActivity
            // From a schema route the session id becomes the URI id, the page is marked to go back
            // home, and the app id is stored in ChatSessionDataWrap's mNotNeedNotifySession.
            if (isFromSchemaRoute) {
                action.setBackHome(true)
                action.setSessionId(id)
                ChatSessionDataWrap.getInstance().mNotNeedNotifySession = app.mAppId

                Log.e("hello", "receive app id = " + app.mAppId)
            }

            // The route activity finishes only after the web page has been started, so the new
            // page launches from a live activity.
            context.apply {
                startActivity(UrlInterceptActivity.getIntent(this, action))
                if (isFromSchemaRoute) {
                    finish()
                }
            }
            return
        }

        // A light app reaching this point has a routeUrl that is empty or not a URL link; its
        // params are stored either way.
        if (app is LightApp) {
            app.mRouteParams = params

            if (!TextUtils.isEmpty(useRouteUrl)) {
                // The URL is composed with params the same way as above and then copied, together
                // with the params, onto the main bundle, which is the item opened below.
                app.mRouteUrl =
                    if (!TextUtils.isEmpty(params)) {
                        if (routeUrl != null && routeUrl.contains("?")) {
                            "${routeUrl}&params=${params}"
                        } else {
                            "${routeUrl}?params=${params}"
                        }
                    } else {
                        routeUrl
                    }

                app.mainBundle?.also {
                    it.mRouteUrl = app.mRouteUrl
                    it.mRouteParams = params
                }
            }

        }

        // The main bundle is opened when present, otherwise the app itself.
        val item: ShowListItem = app.mainBundle ?: app
        if (context is FragmentActivity) {
            SearchHelper.handleSearchResultCommonClick(context, id, item, null, ServiceOpenAction().apply { openChatDetail = true }, IntentUtil.LOADING_RHYTHM_LOADING_DIALOG)

        } else if (context is SchemaRouteActivity) {
            // A SchemaRouteActivity caller goes through biometric authentication with a FORCE
            // protection tag before the item opens.
            val activityInfo =
                ActivityInfo(null, "unknown", ListUtil.makeSingleList(BiometricAuthenticationProtectItemType.FORCE.transferToActivityTag()))
            BiometricAuthenticationRouter.route(
                context,
                true,
                object :
                    BiometricAuthenticationRouteAction(activityInfo, null, item) {

                    // The callback opens the item with handleClickRoute, using the schema activity
                    // captured from the outer scope rather than ctx.
                    override fun action(ctx: Activity) {
                        val item: ShowListItem = app.mainBundle ?: app
                        SearchHelper.handleClickRoute(context, id, item, null, ServiceOpenAction().apply { openChatDetail = true }, IntentUtil.LOADING_RHYTHM_LOADING_DIALOG)
                    }
                }
            )
            // finish() is called right after route() returns, not from inside the callback.
            context.finish()

        }
    }
}
