/*
 * Opens the badge detail screen for a badge id sent from a Cordova page. The JSON arguments are
 * parsed into an EmblemRequest, and EmblemDetailActivity is started with that id and the logged-in
 * user id.
 */
package com.selnotro.atwork.cordova.plugin

import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.cordova.plugin.model.EmblemRequest
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.emblem.activity.EmblemDetailActivity
import com.w6s.ctxApp

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray

class EmblemPlugin: CordovaPlugin() {

    private val ACTION_SHOW_EMBLEM_DETAIL = "showBadgeDetail"

    override fun execute(action: String?, args: JSONArray, callbackContext: CallbackContext): Boolean {
        if (ACTION_SHOW_EMBLEM_DETAIL == action) {
            showEmblemDetail(args, callbackContext)
            return true
        }
        return false
    }

    /**
     * A null request or null id opens nothing but still reports success. Only an exception thrown
     * while starting the screen leads to error.
     */
    private fun showEmblemDetail(data: JSONArray, callbackContext: CallbackContext) {
        val request = NetGsonHelper.fromCordovaJson(data, EmblemRequest::class.java)

        try {
            request?.mEmblemId?.let {
                EmblemDetailActivity.startActivity(cordova.activity, it, LoginUserInfo.getInstance().getLoginUserId(ctxApp))
            }
            callbackContext.success()
        } catch (e: Exception) {
            e.printStackTrace()
            callbackContext.error()
        }
    }
}
