/*
 * Asynchronous requests web apps need: a one-time ticket naming the login user, which a page
 * passes to its own server in place of the user's token.
 */
package com.selnotro.atwork.api.sdk.cordova

import android.content.Context
import com.selnotro.atwork.api.sdk.NetWorkFailListener
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.w6s.getCoroutineScope
import com.w6s.getIoDispatcher
import com.w6s.getMainDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Singleton holding the ticket request and its callback interface.
 */
object CordovaAsyncNetService {

    interface GetUserTicketListener : NetWorkFailListener {
        fun getUserTicketSuccess(userTicket: String)
    }

    /**
     * Runs on the context's coroutine scope. The request runs on the IO dispatcher, and the
     * listener is always called back on the main dispatcher.
     */
    @JvmStatic
    fun getUserTicket(context: Context, listener: GetUserTicketListener) {
        context.getCoroutineScope().launch(getMainDispatcher()) {
            val httpResult = withContext(getIoDispatcher()) {
                // The URL format is filled with the login user id first, then the access token, in
                // that order.
                val url = String.format(UrlConstantManager.getInstance().userTicketUrl(),
                    LoginUserInfo.getInstance().getLoginUserId(context), LoginUserInfo.getInstance().getLoginUserAccessToken(context))
                // Posts an empty JSON object. Only when the network call succeeds is the raw text
                // replaced by the parsed BasicResponseJSON.
                HttpURLConnectionComponent.getInstance().postHttp(url, "{}").apply {
                    if (isNetSuccess) {
                        result(JsonUtil.fromJson(result, BasicResponseJSON::class.java))
                    }
                }
            }
            if (httpResult.isRequestSuccess) {
                // If the result text is not JSON, or getting it throws, runCatching yields "".
                // optString also gives "" when the ticket key is missing. In both cases success is
                // still reported, with an empty ticket.
                val ticket = runCatching { JSONObject(NetWorkHttpResultHelper.getResultText(httpResult.result)).optString("ticket") }.getOrDefault("")
                listener.getUserTicketSuccess(ticket)
            } else {
                // The error handler passes the failure to the listener through its
                // NetWorkFailListener callbacks.
                NetworkHttpResultErrorHandler.handleHttpError(httpResult, listener)
            }
        }
    }
}
