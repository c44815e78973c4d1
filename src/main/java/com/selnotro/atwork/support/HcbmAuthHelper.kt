/*
 * Runs a web-based login and the unlock steps that follow it. routeHcbmLogin opens WebViewActivity
 * on the authorization URL. doHcbmLogin later sends the returned code to
 * LoginAsyncNetService.bmwAuth under a progress dialog. On success, onUnLockSuccessfully resets
 * the biometric router and closes or redirects the screen according to the fragment type. Two
 * top-level flags shared by all callers stop repeated entry: isShowing guards the web page and
 * isAuthing guards the network call.
 */
package com.selnotro.atwork.support

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.auth.LoginAsyncNetService
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.biometricAuthentication.fragment.BiometricAuthenticationFallbackLoginFragment
import com.selnotro.atwork.modules.biometricAuthentication.fragment.FingerPrintDialogFragment
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.gesturecode.activity.GestureCodeInputActivity
import com.selnotro.atwork.modules.gesturecode.fragment.GestureCodeLockFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ctxApp

/**
 * Hcbm 认证 helper
 */

var isAuthing = false
/**
 * Set by routeHcbmLogin and cleared once the code's check has an answer (onAuth or networkFail).
 */
var isShowing = false

fun routeHcbmLogin(activity: Activity, checkAuth: Boolean) {
    // Only a BaseActivity is routed, and only one page may be open at a time.
    if (activity !is BaseActivity || isShowing) {
        return
    }

    isShowing = true

    // A non-empty LOGIN_AUTHORIZE_URL env value takes precedence. If it is empty or null,
    // TextUtils.isEmpty falls back to the configured EMA auth URL.
    val urlDomain = DomainSettingsManager.getInstance().getEnvValue("LOGIN_AUTHORIZE_URL")
    val url = if (TextUtils.isEmpty(urlDomain)) {
        AtworkConfig.emaConfig.emaAuthUrl
    } else {
        urlDomain
    }

    val action = WebViewControlAction.newAction().setUrl(url).setNeedShare(false).setHideTitle(false)
        .setCheckAuth(checkAuth).setFinishViewAfterDid(true)
    // The page is started for a result with request code 2887, which the caller's result handling
    // must match.
    activity.startActivityForResult(WebViewActivity.getIntent(activity, action), 2887)
}


/**
 * 执行 HcbmAuth 认证
 */
fun doHcbmLogin(fragment: Fragment, code: String) {
    // Drops the call while a request is in flight. isAuthing is cleared in both onAuth and
    // networkFail.
    if (isAuthing) {
        return
    }

    // Nothing happens unless the fragment implements IBmwAuth or gesture codes are forbidden. In
    // that case neither flag nor dialog is touched.
    if (fragment is IBmwAuth || BiometricAuthenticationRouter.isGestureCodeForbidden()) {
        isAuthing = true
        val bmwLoginAsyncNetService = LoginAsyncNetService(fragment.requireContext())
        val progressDialogHelper = ProgressDialogHelper(fragment.requireContext())
        progressDialogHelper.show()

        bmwLoginAsyncNetService.bmwAuth(fragment.requireContext(), code, object : LoginAsyncNetService.OnAuthListener {
            override fun onAuth(result: Boolean) {
                isShowing = false
                isAuthing = false
                progressDialogHelper.dismiss()
                // A false result only resets state and closes the progress dialog. The user gets
                // no message.
                if (!result) {
                    return
                }
                onUnLockSuccessfully(fragment)
            }

            override fun networkFail(errorCode: Int, errorMsg: String) {
                progressDialogHelper.dismiss()
                isShowing = false
                isAuthing = false
                // Error 201009 ends quietly. Error 201004 shows the wrong-password toast. Any
                // other code goes to the general login error handler.
                if (201009 == errorCode) {
                    return
                }

                if (201004 == errorCode) {
                    AtworkToast.showToast(ctxApp.getString(R.string.input_password_wrong))
                    return
                }

                ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Login, errorCode, errorMsg)
            }
        })
    }
}

/**
 * Resets the biometric unlock state, then finishes the calling screen in a way that suits the
 * fragment.
 */
private fun onUnLockSuccessfully(fragment: Fragment) {
    BaseActivity.triggerFinishChain("TAG_BIO_AUTH_ACTION", -1)
    BiometricAuthenticationRouter.clear(System.currentTimeMillis())
    BiometricAuthenticationRouter.action(fragment.requireActivity())
    CommonShareInfo.setKeyHomeBtnStatusForGesture(AtworkApplicationLike.baseContext, false)

    if (fragment is BiometricAuthenticationFallbackLoginFragment) {
        if (fragment.gestureCodeLockRouteClass != null) {
            val intent = Intent(fragment.requireContext(), fragment.gestureCodeLockRouteClass).apply {
                // DATA_MODE 0 is added only when the target is GestureCodeInputActivity. Other
                // route classes start with no extra.
                if (GestureCodeInputActivity::class.java == fragment.gestureCodeLockRouteClass) {
                    putExtra("DATA_MODE", 0)
                }
            }
            fragment.requireContext().startActivity(intent)
            fragment.requireActivity().finish()
            // A fallback fragment with a route class never reaches the type dispatch below.
            return
        }
    }


    // Order matters because a fragment matching none of these types is left open. An IBmwAuth
    // fragment that is also one of the earlier types gets that earlier branch.
    if (fragment is FingerPrintDialogFragment) {
        fragment.fingerPrintAuthListener?.onSucceed()
        fragment.dismiss()
    } else if (fragment is GestureCodeLockFragment) {
        fragment.onUnLockSuccessfully()
    } else if (fragment is IBmwAuth) {
        fragment.requireActivity().finish()
    }
}
