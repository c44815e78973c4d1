/*
 * Exposes the login module through ILoginFlowApi by forwarding each call to a shared owner: flow
 * providers go to LoginFlowOwner, lifecycle observers to LoginLifecycleOwner, and token errors to
 * ErrorHandleUtil. Registrations made here therefore reach every later login chain.
 */
package com.selnotro.atwork.modules.login.api

import android.content.Context

import com.velbevan.workplus.api.login.ILoginFlowApi
import com.velbevan.workplus.api.login.lifecycle.ILoginLifecycleObserver
import com.velbevan.workplus.api.login.spi.ILoginFlowProvider
import com.selnotro.atwork.modules.login.lifecycle.LoginLifecycleOwner
import com.selnotro.atwork.modules.login.spi.LoginFlowOwner
import com.selnotro.atwork.utils.ErrorHandleUtil

class LoginFlowApi: ILoginFlowApi {

    override fun registerLoginFlowProvider(name: String, loginFlowProvider: ILoginFlowProvider) {
        LoginFlowOwner.registerLoginFlowProvider(name, loginFlowProvider)
    }

    override fun registerLoginLifecycleObserver(lifecycleOwner: Context?, key: String, loginLifecycleObserver: ILoginLifecycleObserver) {
        LoginLifecycleOwner.registerObserver(lifecycleOwner, key, loginLifecycleObserver)
    }


    /**
     * The no-argument form passes the fixed code 10013 with a null message and returns
     * ErrorHandleUtil's result.
     */
    override fun handleTokenError(): Boolean {
        return ErrorHandleUtil.handleTokenError(10013, null)
    }

    override fun handleTokenError(errorCode: Int, msg: String): Boolean {
        return ErrorHandleUtil.handleTokenError(errorCode, msg)
    }

}
