/*
 * Opens a handwriting panel for Cordova pages and returns the written result as a string. execute
 * stores the latest callback, and each panel's result listener keeps the one current when it opened.
 */
package com.selnotro.atwork.cordova.plugin

import android.os.Build

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.manager.EbenInkManager
import com.w6s.inter.OnPenalResultCallback

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray

class ThirdPartyPlugin : CordovaPlugin() {

    /**
     * Overwritten on every execute call, unknown actions included. Each panel keeps the
     * value current when it was shown.
     */
    var callbackCtx: CallbackContext? = null
    val SHOW_PANEL = "showPanel"
    override fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean {
        callbackCtx = callbackContext
        if (SHOW_PANEL == action) {
            showPanel()
            return true
        }
        return false
    }

    fun showPanel() {
        // handwriting panel is only available on EBEN devices
        if (!Build.MODEL.startsWith("EBEN")) {
            // Other devices see a toast, and the callback is never answered.
            AtworkToast.showLongToast("设备不支持手写功能")
            return
        }
        // Initialisation runs before every panel is shown.
        EbenInkManager.getInstance().initEbenInk()
        val ctx = callbackCtx
        EbenInkManager.getInstance()
            .showPanel(cordova.activity, cordova.fragment.fragmentManager, object : OnPenalResultCallback {
                override fun onResult(resultStr: String) {
                    ctx?.success(resultStr)
                }

                // Cancelling sends nothing, so the JavaScript callback stays unanswered.
                override fun onCancel() {

                }
            })
    }
}
