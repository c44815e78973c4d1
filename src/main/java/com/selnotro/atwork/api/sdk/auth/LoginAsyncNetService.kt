/*
 * Re-checks the logged-in user's credentials against the server off the main thread: by the login
 * user's name with a typed password and secure code (the token endpoint), or by a one-time code from the web login (bmw auth). The listener hears
 * onAuth(true) when the server accepts them for the user logged in here, onAuth(false) when it
 * accepts them for someone else, and networkFail with the server's status otherwise.
 * modifyPassword changes the login user's password (old and new) on the server.
 */
package com.selnotro.atwork.api.sdk.auth

import android.content.Context
import android.os.AsyncTask
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener
import com.selnotro.atwork.api.sdk.NetWorkFailListener
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.infrastructure.model.user.LoginToken
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Holds no state; each call builds its own request and runs it on AsyncTask's thread pool, and the
 * listener is called from onPostExecute on the main thread.
 */
class LoginAsyncNetService(context: Context?) {

    /**
     * onAuth is reached only after the HTTP exchange worked and the server's status was 0; every
     * other outcome goes to networkFail.
     */
    interface OnAuthListener : NetWorkFailListener {
        fun onAuth(result: Boolean)
    }

    /**
     * The password goes into client_secret exactly as passed, so any encoding it needs must be
     * applied by the caller. The client id is the login user's name rather than the user id.
     */
    fun auth(context: Context, password: String, secureCode: String, listener: OnAuthListener) {
        val body = JSONObject().apply {
            put("grant_type", "password")
            put("scope", "user")
            put("domain_id", AtworkConfig.DOMAIN_ID)
            put("client_id", LoginUserInfo.getInstance().getLoginUserUserName(context))
            put("client_secret", password)
            put("secure_code", secureCode)
            put("device_id", AtworkConfig.getDeviceId())
            put("device_platform", "ANDROID")
        }
        request(context, UrlConstantManager.getInstance().loginTokenUrl, body.toString(), listener)
    }

    fun bmwAuth(context: Context, code: String, listener: OnAuthListener) {
        // The bmw auth URL template is filled with the current access token, so the one-time code
        // is checked under the logged-in session.
        val url = String.format(UrlConstantManager.getInstance().bmwAuthUrl, LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        val body = JSONObject().apply {
            put("code", code)
            put("domain_id", AtworkConfig.DOMAIN_ID)
            put("device_id", AtworkConfig.getDeviceId())
        }
        request(context, url, body.toString(), listener)
    }

    /**
     * Does not go through request: no token is parsed here, and server status 0 simply becomes
     * onSuccess.
     */
    fun modifyPassword(context: Context, oldPwd: String, newPwd: String, listener: BaseCallBackNetWorkListener) {
        val url = String.format(UrlConstantManager.getInstance().setupApiWithAccessToken("users/%s/password"),
            LoginUserInfo.getInstance().getLoginUserId(context), LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        val body = JSONObject().apply {
            put("original_password", oldPwd)
            put("new_password", newPwd)
        }
        object : AsyncTask<Void, Void, HttpResult>() {
            override fun doInBackground(vararg params: Void?): HttpResult =
                HttpURLConnectionComponent.getInstance().postHttp(url, body.toString())

            override fun onPostExecute(httpResult: HttpResult) {
                // One status number serves both paths: the server's status when the exchange
                // worked, else the HTTP status code. For example, a transport failure with code
                // 500 ends as networkFail(500, error).
                val status = if (httpResult.isNetSuccess) NetWorkHttpResultHelper.getResultStatus(httpResult.result) else httpResult.httpStatusCode
                when {
                    0 == status -> listener.onSuccess()
                    // A server-side failure passes on the body's message field, or an empty string
                    // when the body has none.
                    httpResult.isNetSuccess -> listener.networkFail(status, JSONObject(httpResult.result).optString("message"))
                    else -> listener.networkFail(status, httpResult.error)
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Shared by auth and bmwAuth, so both are judged the same way. The order of checks is:
     * transport first, then server status, then token owner.
     */
    private fun request(context: Context, url: String, body: String, listener: OnAuthListener) {
        object : AsyncTask<Void, Void, HttpResult>() {
            override fun doInBackground(vararg params: Void?): HttpResult =
                HttpURLConnectionComponent.getInstance().postHttp(url, body)

            override fun onPostExecute(httpResult: HttpResult) {
                if (!httpResult.isNetSuccess) {
                    listener.networkFail(httpResult.httpStatusCode, httpResult.error)
                    return
                }
                val status = NetWorkHttpResultHelper.getResultStatus(httpResult.result)
                if (0 != status) {
                    listener.networkFail(status, JSONObject(httpResult.result).optString("message"))
                    return
                }
                // Only the result part of the body, taken by getResultText, is parsed into
                // LoginToken.
                val token = Gson().fromJson(NetWorkHttpResultHelper.getResultText(httpResult.result), LoginToken::class.java)
                val loginUserId = LoginUserInfo.getInstance().getLoginUserId(context)
                // True when the token or its client id is null, when no user id is stored locally,
                // or when the two match. For example, a token client id u1 with stored id u1 gives
                // true, while with stored id u2 it gives false.
                listener.onAuth(null == token?.clientId || loginUserId.isNullOrEmpty() || token.clientId == loginUserId)
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
