/*
 * Turns failed requests into what the user sees. A token that expired, is missing or is unknown
 * ends the login: the user is told and logged out. A negative code means the request never got an
 * answer and shows the network message. Otherwise the server's message is shown, and a few codes
 * a module knows get their own text.
 */
package com.selnotro.atwork.utils

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.net.HttpResultException
import com.selnotro.atwork.infrastructure.support.AtworkConstants
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.listener.AppActivityLifecycleListener
import com.selnotro.atwork.modules.login.util.LoginHelper

object ErrorHandleUtil {

    enum class Module {
        App,
        BingPost,
        Group,
        Login,
        WalletModifyPwd,
        WalletSetInfo
    }

    private val TOKEN_ERRORS = setOf(AtworkConstants.TOKEN_EXPIRED, AtworkConstants.TOKEN_MISSING, AtworkConstants.TOKEN_NOT_FOUND)

    /**
     * Logs the user out when errorCode is a token error; returns whether it was one.
     */
    @JvmStatic
    fun handleTokenError(errorCode: Int, errorMsg: String?): Boolean {
        if (errorCode !in TOKEN_ERRORS) {
            return false
        }
        BaseApplicationLike.runOnMainThread {
            AtworkToast.showResToast(R.string.login_expired_please_login_again)
            AppActivityLifecycleListener.currentActivity?.let { LoginHelper.logout(it) }
        }
        return true
    }

    @JvmStatic
    fun handleTokenError(e: Throwable): Boolean {
        val httpResultException = e as? HttpResultException ?: return false
        return handleTokenError(httpResultException.errorCode, httpResultException.errorMsg)
    }

    /**
     * Handles the errors every request can meet: token errors and requests without an answer.
     * Returns whether the error was handled.
     */
    @JvmStatic
    fun handleBaseError(errorCode: Int, errorMsg: String?): Boolean {
        if (handleTokenError(errorCode, errorMsg)) {
            return true
        }
        if (errorCode < 0) {
            toast(R.string.network_not_avaluable)
            return true
        }
        return false
    }

    @JvmStatic
    fun handleError(errorCode: Int, errorMsg: String?) {
        if (handleBaseError(errorCode, errorMsg)) {
            return
        }
        if (!errorMsg.isNullOrEmpty()) {
            BaseApplicationLike.runOnMainThread { AtworkToast.showToast(errorMsg) }
        } else {
            toast(R.string.error_happened)
        }
    }

    @JvmStatic
    fun handleError(e: Throwable) {
        val httpResultException = e as? HttpResultException
        if (null == httpResultException) {
            toast(R.string.network_not_avaluable)
            return
        }
        handleError(httpResultException.errorCode, httpResultException.errorMsg)
    }

    @JvmStatic
    fun handleError(module: Module, errorCode: Int, errorMsg: String?) {
        if (Module.Group == module && (AtworkConstants.DISCUSSION_NOT_FOUND == errorCode || AtworkConstants.USER_NOT_FOUND_IN_DISCUSSION == errorCode)) {
            toast(R.string.discussion_not_found)
            return
        }
        handleError(errorCode, errorMsg)
    }

    /**
     * id names the app the request was about; the message is the same as for any app error.
     */
    @JvmStatic
    fun handleError(module: Module, errorCode: Int, errorMsg: String?, id: String?) {
        handleError(module, errorCode, errorMsg)
    }

    @JvmStatic
    fun handleError(module: Module, e: Throwable) {
        val httpResultException = e as? HttpResultException
        if (null == httpResultException) {
            toast(R.string.network_not_avaluable)
            return
        }
        handleError(module, httpResultException.errorCode, httpResultException.errorMsg)
    }

    private fun toast(resId: Int) {
        BaseApplicationLike.runOnMainThread { AtworkToast.showResToast(resId) }
    }
}
