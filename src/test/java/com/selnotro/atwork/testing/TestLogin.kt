package com.selnotro.atwork.testing

import android.content.Context
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.user.LoginToken
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import stubserver.ApiServer
import stubserver.Store

/** The log-in setup the tests share: the API server stand-in and a user logged in against it. */
object TestLogin {

    /** Starts the API server stand-in on a free port and points BeeWorks at it. */
    fun startServer(): ApiServer = ApiServer.start(0).also { BeeWorks.getInstance().config.apiUrl = it.baseUrl() }

    /** Leaves the account [userId] logged in as the login chain does: the token the server issued and the user's basics. */
    fun logIn(context: Context, server: ApiServer, userId: String): Store.Token {
        val token = server.store.issueToken(userId)
        val user = server.store.user(userId)
        LoginUserInfo.getInstance().setLoginToken(context, LoginToken().apply {
            accessToken = token.accessToken
            refreshToken = token.refreshToken
            clientId = userId
        })
        LoginUserInfo.getInstance().setLoginUserBasic(context, LoginUserBasic().apply {
            mUserId = userId
            mDomainId = user.get("domain_id").asString
            mUsername = user.get("username").asString
            mName = user.get("name").asString
        })
        return token
    }
}
