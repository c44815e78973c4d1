/*
 * Keeps the APM backend's user id in step with the login: the logged-in user's name after a
 * successful login, none after logout.
 */
package com.velbevan.workplus.apm

import android.content.Context

import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.velbevan.workplus.api.login.lifecycle.ILoginLifecycleObserver
import com.velbevan.workplus.api.login.lifecycle.LoginLifecycleEvent
import com.velbevan.workplus.apm.api.IW6sAPMApi

class W6sAPMLoginLifecycleObserver(private val api: IW6sAPMApi, private val ctx: Context) : ILoginLifecycleObserver {

    override fun onStateChanged(event: LoginLifecycleEvent) {
        when (event) {
            LoginLifecycleEvent.LOGIN_SUCCESSFUL -> api.setUserId(LoginUserInfo.getInstance().getLoginUserUserName(ctx))
            LoginLifecycleEvent.LOGOUT -> api.setUserId(null)
            else -> {}
        }
    }
}
