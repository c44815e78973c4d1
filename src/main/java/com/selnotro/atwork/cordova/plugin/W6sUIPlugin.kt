/*
 * Shows native UI (toast, modal, action sheet, text input dialog, loading indicator) for Cordova
 * pages. execute maps an action name to a handler, and each handler parses the raw JSON arguments
 * into a typed params object through getUIParams. Dialog listeners use the callbackContext that
 * was stored when the dialog was created, so results go to the execute call that opened the
 * dialog. The loading dialog is kept in loadingProgress so that a later hideLoading call can
 * dismiss it.
 */
package com.selnotro.atwork.cordova.plugin

import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.cordova.plugin.model.CordovaBasicResponse
import com.selnotro.atwork.cordova.plugin.ui.ActionInputUIParams
import com.selnotro.atwork.cordova.plugin.ui.ActionSheetCallback
import com.selnotro.atwork.cordova.plugin.ui.ActionSheetUIParams
import com.selnotro.atwork.cordova.plugin.ui.LoadingUIParams
import com.selnotro.atwork.cordova.plugin.ui.ModalCallback
import com.selnotro.atwork.cordova.plugin.ui.ModalUIParams
import com.selnotro.atwork.cordova.plugin.ui.ToastUIParams
import com.selnotro.atwork.cordova.plugin.ui.W6sUIParams
import com.selnotro.atwork.utils.CordovaHelper
import com.w6s.ctxApp

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.PluginResult
import org.json.JSONObject

/**
 *  页面的ui控件插件
 */
class W6sUIPlugin : CordovaPlugin() {

    /**
     * Replaced on every execute call, including calls that only hide the loading dialog.
     */
    private var callbackContext: CallbackContext? = null
    /**
     * Only one loading dialog is tracked at a time.
     */
    private var loadingProgress: ProgressDialogHelper? = null

    /**
     * Returns true for the six known actions even when argument parsing fails, because that error
     * is reported through the callback instead; false tells Cordova the action is not handled
     * here.
     */
    override fun execute(action: String?, rawArgs: String?, callbackContext: CallbackContext?): Boolean {
        this.callbackContext = callbackContext
        when (action) {
            ACTION_SHOW_MODAL -> {
                showModal(rawArgs)
                return true
            }
            ACTION_SHOW_TOAST -> {
                showToast(rawArgs)
                return true
            }
            ACTION_SHOW_ACTION_SHEET -> {
                showActionSheet(rawArgs)
                return true
            }
            ACTION_HIDE_LOADING -> {
                hideLoading()
                return true
            }
            ACTION_SHOW_LOADING -> {
                showLoading(rawArgs)
                return true
            }
            ACTION_SHOW_INPUT -> {
                showInputView(rawArgs)
                return true
            }
        }
        return false
    }

    private fun showToast(rawArgs: String?) {
        // A null result has already been reported as an error by getUIParams, so the handler only
        // returns.
        val uiParams = getUIParams(rawArgs, ToastUIParams::class.java) as ToastUIParams? ?: return
        AtworkToast.showLongToast(uiParams.title)
    }

    private fun showModal(rawArgs: String?) {
        val callbackContext = this.callbackContext
        (getUIParams(rawArgs, ModalUIParams::class.java) as ModalUIParams?)?.let { uiParams ->
            val confirmText = if (uiParams.confirm["title"]?.toString().isNullOrEmpty()) {
                cordova.activity.getString(R.string.ok)
            } else {
                uiParams.confirm["title"].toString()
            }

            val cancelText = if (uiParams.cancel["title"]?.toString().isNullOrEmpty()) {
                cordova.activity.getString(R.string.cancel)
            } else {
                uiParams.cancel["title"].toString()
            }
            // A style other than "1" or "2", or no style, keeps the dialog's default button color.
            var confirmColor = "0" //0黑色,1绿色,2红色
            var cancelColor = "0"
            if (uiParams.confirm.containsKey("style")) {
                //0黑色,1绿色,2红色
                confirmColor = uiParams.confirm["style"] as String
            }
            if (uiParams.cancel.containsKey("style")) {
                //0黑色,1绿色,2红色
                cancelColor = uiParams.cancel["style"] as String
            }
            // A confirm click reports ModalCallback(false, true) and a cancel click reports
            // ModalCallback(true, false).
            val dialog = AtworkAlertDialog(cordova.activity)
                    .setTitleText(uiParams.title)
                    .setContent(uiParams.content)
                    .setBrightBtnText(confirmText)
                    .setClickBrightColorListener {
                        callbackContext?.let {
                            CordovaHelper.doSuccess(ModalCallback(false, true), it)
                        }

                    }
            if (TextUtils.isEmpty(uiParams.title)) {
                dialog.hideTitle()
            }

            if (cancelColor == "1") {
                dialog.setDeadBtnTextColor(ContextCompat.getColor(ctxApp, R.color.skin_secondary))
            } else if (cancelColor == "2") {
                dialog.setDeadBtnTextColor(ContextCompat.getColor(ctxApp, R.color.skin_color_ff3535))
            }

            if (confirmColor == "1") {
                dialog.setBrightBtnTextColor(ContextCompat.getColor(ctxApp, R.color.skin_secondary))
            } else if (confirmColor == "2") {
                dialog.setBrightBtnTextColor(ContextCompat.getColor(ctxApp, R.color.skin_color_ff3535))
            }

            // When showCancel is false, no cancel listener is attached, so only a confirm click
            // sends a result.
            if (uiParams.showCancel) {
                dialog.showDeadBtn()
                dialog.setDeadBtnText(cancelText)
                dialog.setClickDeadColorListener {
                    callbackContext?.let {
                        CordovaHelper.doSuccess(ModalCallback(true, false), it)
                    }
                }
            } else {
                dialog.hideDeadBtn()
            }
            dialog.show()

        }

    }

    private fun showLoading(rawArgs: String?) {
        val uiParams = getUIParams(rawArgs, LoadingUIParams::class.java) as LoadingUIParams? ?: return
        // Dismissing first means a repeated showLoading does not leave an earlier dialog on screen
        // with no reference that hideLoading could reach.
        loadingProgress?.dismiss()
        loadingProgress = ProgressDialogHelper(cordova.activity)
        loadingProgress?.show(uiParams.title)
    }


    private fun showActionSheet(rawArgs: String?) {
        val uiParams = getUIParams(rawArgs, ActionSheetUIParams::class.java) as ActionSheetUIParams? ?: return
        val callbackContext = this.callbackContext
        val dialog = WorkplusBottomPopDialog()
        dialog.refreshData(uiParams.itemList.toTypedArray())
        dialog.setItemOnListener {
            dialog.dismiss()
            // The tapped title is mapped back to its position, and the first match wins. For items
            // ["A", "B", "A"], tapping the third item reports index 0. If no title matches,
            // nothing is sent.
            for ((index, title) in uiParams.itemList.withIndex()) {
                if (title == it) {
                    callbackContext?.let { CordovaHelper.doSuccess(ActionSheetCallback(index), it) }
                    break
                }
            }
        }
        dialog.show(cordova.fragment.childFragmentManager, "Show_Popup_UI")
    }

    /**
     * Does nothing if showLoading never created a dialog.
     */
    private fun hideLoading() {
        loadingProgress?.dismiss()
    }

    private fun showInputView(rawArgs: String?) {
        val uiParams = getUIParams(rawArgs, ActionInputUIParams::class.java) as ActionInputUIParams? ?: return
        val callbackContext = this.callbackContext
        val dialog = AtworkAlertDialog(cordova.activity, AtworkAlertDialog.Type.INPUT)
        // Starts as the prefilled value, so confirming without editing returns that value. It is
        // updated only when the edit listener fires.
        var inputContent = uiParams.value
        // code 0: 确定并返回输入文字, -2: 取消
        dialog.setOnEditInputListener {
            inputContent = it!!
            val data = JSONObject()
            data.put("code", 0)
            data.put("text", inputContent)
            // Confirm and cancel both use status OK, and the page tells them apart by the code
            // field. Because keepCallback is not set, Cordova treats the first result sent on this
            // context as final.
            val result = PluginResult(PluginResult.Status.OK, data)
            callbackContext?.sendPluginResult(result)
        }
        dialog.setClickBrightColorListener {
            val data = JSONObject()
            data.put("code", 0)
            data.put("text", inputContent)
            val result = PluginResult(PluginResult.Status.OK, data)
            callbackContext?.sendPluginResult(result)
        }
        dialog.setClickDeadColorListener {
            val data = JSONObject()
            data.put("code", -2)
            data.put("text", "取消")
            val result = PluginResult(PluginResult.Status.OK, data)
            callbackContext?.sendPluginResult(result)
        }
        dialog.setTitleText(uiParams.title)
        dialog.setInputEditContent(uiParams.value)
        // An empty confirm or cancel text falls back to fixed default labels.
        dialog.setBrightBtnText(if (TextUtils.isEmpty(uiParams.confirmText)) "确定" else uiParams.confirmText)
        dialog.setDeadBtnText(if (TextUtils.isEmpty(uiParams.cancelText)) "取消" else uiParams.cancelText)
        dialog.setInputHint(uiParams.placeholder)
        dialog.show()

    }


    /**
     * Callers cast the result to the class they passed in. When parsing yields null, the current
     * callback gets error code -10 before null is returned.
     */
    private fun getUIParams(rawArgs: String?, clz: Class<out W6sUIParams>): W6sUIParams? {
        val params = NetGsonHelper.fromCordovaJson(rawArgs, clz)
        if (params == null) {
            callbackContext?.error(CordovaBasicResponse(code = -10, message = "参数有误"))
        }
        return params
    }
}
