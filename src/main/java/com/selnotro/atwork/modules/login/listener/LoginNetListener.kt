/*
 * Hears the end of a login attempt: the token the server issued, the server's demand to authorise
 * this device first, or a failure with the server's status code and message.
 */
package com.selnotro.atwork.modules.login.listener

import com.selnotro.atwork.api.sdk.NetWorkFailListener
import com.selnotro.atwork.api.sdk.auth.model.LoginDeviceNeedAuthResult
import com.selnotro.atwork.infrastructure.model.user.LoginToken

interface LoginNetListener : NetWorkFailListener {

    fun loginSuccess(loginToken: LoginToken)

    fun deviceNeedAuth(loginDeviceNeedAuthResult: LoginDeviceNeedAuthResult)
}
