/*
 * ZebraCordovaPlugin's answers to the page: the scanners known to the phone, and, kept open, every
 * event of a scanner (connected, disconnected, a barcode read).
 */
package com.selnotro.atwork.cordova.plugin.zebra

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.cordova.plugin.zebra.model.ZebraGetScannerListResponse
import com.selnotro.atwork.infrastructure.model.zebra.DCSScannerBasicInfo
import com.selnotro.atwork.infrastructure.plugin.zebra.OnZebraEventListener
import com.selnotro.atwork.infrastructure.plugin.zebra.OnZebraGetScannerListListener
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import org.apache.cordova.CallbackContext
import org.apache.cordova.PluginResult
import org.json.JSONObject

/**
 * Answers once with the whole list. That plain success ends the page's callback.
 */
class ScannerListCallback(private val callbackContext: CallbackContext) : OnZebraGetScannerListListener {

    override fun onScannerList(scanners: List<DCSScannerBasicInfo>) {
        callbackContext.success(ZebraGetScannerListResponse(scanners))
    }
}

/**
 * Every event is sent with keepCallback, so the single callback the page registered keeps
 * receiving connect, disconnect and barcode events.
 */
class EventCallback(private val callbackContext: CallbackContext) : OnZebraEventListener {

    override fun onEvent(type: String, scannerId: Int, data: String?) {
        // The event is serialised by JsonUtil under the names type, scanner_id and data, and data
        // may be null, then parsed into a JSONObject for the result.
        val result = PluginResult(PluginResult.Status.OK, JSONObject(JsonUtil.toJson(ZebraEvent(type, scannerId, data))))
        result.keepCallback = true
        callbackContext.sendPluginResult(result)
    }

    /**
     * The shape of each event as the page receives it.
     */
    class ZebraEvent(
        @SerializedName("type") val type: String,
        @SerializedName("scanner_id") val scannerId: Int,
        @SerializedName("data") val data: String?
    )
}
