/*
 * Cordova plugin that runs HTTP requests for the web layer: execute maps the two action names to
 * doConnect, which parses the JSON arguments into NetRequestParams, performs the request on a
 * private thread pool and reports success or error through the callback. The pool lives as long as
 * the plugin and is shut down in onDestroy.
 */
package com.selnotro.atwork.cordova.plugin.net

import android.text.TextUtils
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionCordovaComponent
import com.selnotro.atwork.api.sdk.net.model.NetRequestParams
import com.selnotro.atwork.api.sdk.net.model.NetResponse
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.utils.CordovaHelper
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin

class W6sNetworkPlugin : CordovaPlugin() {

    /**
     * Shared by all calls, so execute returns before a request finishes; stopped in onDestroy.
     */
    private val threadPool = NetworkThreadPool()

    override fun execute(action: String, rawArgs: String, callbackContext: CallbackContext): Boolean {
        when (action) {
            ACTION_REQUEST -> {
                doConnect(rawArgs, false, callbackContext)
                return true
            }
            ACTION_AUTH_REQUEST -> {
                doConnect(rawArgs, true, callbackContext)
                return true
            }
            else -> return false
        }
    }

    private fun doConnect(rawArgs: String, needAuth: Boolean, callbackContext: CallbackContext) {
        val params: NetRequestParams? = NetGsonHelper.fromCordovaJson(rawArgs, NetRequestParams::class.java)

        // Unparseable arguments fail at once, without using the pool.
        if (params == null) {
            callbackContext.errorInvalidArguments()

            return
        }

        threadPool.execute {
            params.needAuth = needAuth

            val result = HttpURLConnectionCordovaComponent.requestFromCordova(params)
            val statusCode = result.httpStatusCode
            val netResponse = NetResponse(getResultData(result), statusCode, result.header)

            // Any 2xx status, or 304 Not Modified, counts as success; for example, 404 goes to
            // doError.
            if (result.httpStatusCode in 200..299 || 304 == result.httpStatusCode) {
                CordovaHelper.doSuccess(netResponse, callbackContext)
            } else {
                CordovaHelper.doError(netResponse, callbackContext)
            }

        }
    }

    private fun getResultData(httpResult: HttpResult): Any? {
        return when {
            // A text body wins; a binary body returns the whole HttpResult, and otherwise the
            // error is passed.
            !TextUtils.isEmpty(httpResult.result) -> httpResult.result
            httpResult.byteResult != null -> httpResult
            else -> httpResult.error
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        threadPool.shutdownNow()
    }

}
