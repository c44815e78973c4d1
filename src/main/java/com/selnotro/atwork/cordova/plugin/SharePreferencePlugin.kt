/*
 * Lets Cordova apps save and read string values in SharedPreferences files kept separately for
 * each app. Both actions parse the raw arguments into a SharePreferenceHandle, reject unparsable
 * or illegal handles with error, and pick the file name from the handle's appId.
 */
package com.selnotro.atwork.cordova.plugin

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.cordova.plugin.model.SharePreferenceHandle
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin

class SharePreferencePlugin : CordovaPlugin() {

    companion object {
        private const val ACTION_PUT_DATA = "putData"

        private const val ACTION_GET_DATA = "getData"
    }

    /**
     * This overload receives the arguments as an unparsed JSON string. Action names must match
     * exactly, including case.
     */
    override fun execute(action: String, rawArgs: String, callbackContext: CallbackContext): Boolean {
        when {
            action == ACTION_PUT_DATA -> {
                putData(rawArgs, callbackContext)
                return true
            }
            action == ACTION_GET_DATA -> {
                getData(rawArgs, callbackContext)
                return true
            }
        }
        return false
    }

    private fun putData(rawArgs: String, callbackContext: CallbackContext) {
        val shareArgs =
            NetGsonHelper.fromCordovaJson(rawArgs, SharePreferenceHandle::class.java) ?: let {
                callbackContext.error()
                return
            }

        if (!shareArgs.isLegal()) {
            callbackContext.error()
            return
        }
        // Values go into a file named after the app. For example, appId "42" uses
        // "cordova_app_42", so apps never read each other's keys.
        PreferencesUtils.putString(
            AtworkApplicationLike.baseContext,
            getSpName(shareArgs),
            shareArgs.key,
            shareArgs.value
        )
        callbackContext.success()
    }

    private fun getSpName(handleInfo: SharePreferenceHandle): String {
        return "cordova_app_${handleInfo.appId}"
    }

    private fun getData(rawArgs: String, callbackContext: CallbackContext) {
        val shareArgs =
            NetGsonHelper.fromCordovaJson(rawArgs, SharePreferenceHandle::class.java) ?: let {
                callbackContext.error()
                return
            }

        if (!shareArgs.isLegal()) {
            callbackContext.error()
            return
        }

        // A key that was never stored reads back as an empty string.
        val value = PreferencesUtils.getString(
            AtworkApplicationLike.baseContext,
            getSpName(shareArgs),
            shareArgs.key,
            ""
        )
        // The same handle is returned with its value replaced by the stored one.
        shareArgs.value = value
        callbackContext.success(shareArgs)
    }
}
