/*
 * Bridges Cordova JavaScript calls to ZebraManager for listing scanners, binding events,
 * connecting, disconnecting and generating pairing barcodes. execute sends each action name to a
 * private method. Most of these go through checkPermissions, which asks for Bluetooth admin and
 * then fine location before running the real work in a matching do-prefixed method. Arguments are
 * parsed from the raw JSON string into the model classes with NetGsonHelper, and barcode results
 * go back as a ZebraGeneratePairBarcodeResponse. getScannerList and disconnect skip the permission
 * step.
 */
package com.selnotro.atwork.cordova.plugin.zebra

import android.Manifest
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.cordova.plugin.zebra.model.ZebraGeneratePairBarcodeRequest
import com.selnotro.atwork.cordova.plugin.zebra.model.ZebraGeneratePairBarcodeResponse
import com.selnotro.atwork.cordova.plugin.zebra.model.ZebraHandleConnectRequest
import com.selnotro.atwork.infrastructure.permissions.PermissionsManager
import com.selnotro.atwork.infrastructure.permissions.PermissionsResultAction
import com.selnotro.atwork.modules.zebra.manager.ZebraManager
import com.selnotro.atwork.utils.AtworkUtil
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin

class ZebraCordovaPlugin: CordovaPlugin() {

    /**
     * Takes the raw argument string rather than a parsed array, so each handler parses its own
     * JSON into a model class.
     */
    override fun execute(action: String, rawArgs: String, callbackContext: CallbackContext): Boolean {
        when(action) {
            "getScannerList" -> { getScannerList(callbackContext); return true }
            "bindEventListener" -> { bindEventListener(callbackContext); return true }
            "connect" -> { connect(rawArgs, callbackContext); return true }
            "disconnect" -> { disconnect(rawArgs, callbackContext); return true }
            "generatePairBarcode" -> { generatePairBarcode(rawArgs, callbackContext); return true}
            "generateResetBarcode" -> { generateResetBarcode(callbackContext); return true }
        }

        // Returning false for an action not listed above tells Cordova the action is invalid.
        return false
    }

    /**
     * 获取重置配对码
     */
    private fun generateResetBarcode(callbackContext: CallbackContext) {
        checkPermissions {
            doGenerateResetBarcode(callbackContext)
        }

    }

    private fun doGenerateResetBarcode(callbackContext: CallbackContext) {
        val context = AtworkApplicationLike.baseContext
        // A fixed value is used here instead of one from ZebraManager.generatePairBarcode. It is
        // both returned as the result field and rendered into the image.
        val barImagePath = "\u000392"
        val pairBarImage = "base64://${ZebraManager.generatePairBarImage(context, barImagePath)}"
        callbackContext.success(ZebraGeneratePairBarcodeResponse(barImagePath, pairBarImage))
    }

    /**
     * 获取配对码
     */
    private fun generatePairBarcode(rawArgs: String, callbackContext: CallbackContext) {
        checkPermissions {
            doGeneratePairBarcode(rawArgs, callbackContext)
        }
    }

    private fun doGeneratePairBarcode(rawArgs: String, callbackContext: CallbackContext) {
        val pairBarcodeRequest = NetGsonHelper.fromCordovaJson(rawArgs, ZebraGeneratePairBarcodeRequest::class.java)
        // A null here means rawArgs could not be read into the request, so the call fails before
        // reaching ZebraManager.
        if(null == pairBarcodeRequest) {
            callbackContext.error()
            return
        }

        val context = AtworkApplicationLike.baseContext
        val barImagePath = ZebraManager.generatePairBarcode(context, pairBarcodeRequest.bluetoothAddress)
        // If ZebraManager produced no barcode, no image is rendered, and both result and
        // result_image go back as null inside a success callback.
        val pairBarImage = if(null == barImagePath) null else "base64://${ZebraManager.generatePairBarImage(context, barImagePath)}"
        callbackContext.success(ZebraGeneratePairBarcodeResponse(barImagePath, pairBarImage))
    }

    /**
     * 解配对
     */
    private fun disconnect(rawArgs: String, callbackContext: CallbackContext) {
        val handleConnectRequest = NetGsonHelper.fromCordovaJson(rawArgs, ZebraHandleConnectRequest::class.java)
        if(null == handleConnectRequest) {
            callbackContext.error()
            return
        }
        // When the JSON has no scanner_id, the scannerId passed here is the model's default of -1.
        ZebraManager.disconnect(handleConnectRequest.scannerId)
    }

    /**
     * 连接
     */
    private fun connect(rawArgs: String, callbackContext: CallbackContext) {
        checkPermissions {
            doConnect(rawArgs, callbackContext)
        }

    }

    private fun doConnect(rawArgs: String, callbackContext: CallbackContext) {
        val connectRequestModel = NetGsonHelper.fromCordovaJson(rawArgs, ZebraHandleConnectRequest::class.java)
        if(null == connectRequestModel) {
            callbackContext.error()
            return
        }
        ZebraManager.connect(connectRequestModel.scannerId)
    }

    private fun getScannerList(callbackContext: CallbackContext) {
        // The scanner list is delivered later through ScannerListCallback, which wraps
        // callbackContext; nothing is returned here.
        ZebraManager.getScannerList(ScannerListCallback(callbackContext))
    }

    private fun bindEventListener(callbackContext: CallbackContext) {
        checkPermissions {
            doBindEventListener(callbackContext)
        }

    }

    private fun doBindEventListener(callbackContext: CallbackContext) {
        // EventCallback keeps callbackContext so that ZebraManager can report events after this
        // call has returned.
        ZebraManager.bindEventListener(EventCallback(callbackContext))
    }

    /**
     * doAny runs only after both permissions are granted, in a fixed order: BLUETOOTH_ADMIN first,
     * then ACCESS_FINE_LOCATION.
     */
    private fun checkPermissions(doAny: () -> Unit) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(cordova.activity, arrayOf(Manifest.permission.BLUETOOTH_ADMIN), object : PermissionsResultAction() {
            override fun onGranted() {
                // Location is requested inside onGranted, so it is asked for only after Bluetooth
                // admin has been granted. FineLocationPermissionResultAction then runs doAny.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(cordova.activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), FineLocationPermissionResultAction(doAny, this@ZebraCordovaPlugin))
            }

            override fun onDenied(permission: String) {
                // On denial doAny never runs; an alert for the denied permission is shown instead.
                AtworkUtil.popAuthSettingAlert(cordova.activity, permission)
            }

        })
    }
}
