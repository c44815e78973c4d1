/*
 * Reports the current Wi-Fi network to web content through a Cordova plugin action. For the Wi-Fi
 * info action, it checks connectivity through NetworkStatusUtil and reads the connection from the
 * system WifiManager using the application-wide base context. It then packs the BSSID and the
 * quote-stripped SSID into a GetWifiInfoResponse, which CordovaHelper sends through the callback
 * context.
 */
package com.selnotro.atwork.cordova.plugin;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.selnotro.atwork.cordova.plugin.model.GetWifiInfoResponse;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.utils.NetworkStatusUtil;
import com.selnotro.atwork.utils.CordovaHelper;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

/**
 * Info of wifi
 */
public class NetInfoPlugin extends CordovaPlugin {

    /**
     * Action name from the JavaScript side, matched case-sensitively in execute.
     */
    public static final String GET_WIFI_INFO = "getWifiInfo";

    /**
     * Executes the request.
     *
     * @param action          The action to execute.
     * @param args            Raw arguments for the plugin.
     * @param callbackContext The callback context used to send results.
     * @return Always false; results are sent through the callback context.
     */
    @Override
    public boolean execute(String action, String args, CallbackContext callbackContext) throws JSONException {

        if(NetInfoPlugin.GET_WIFI_INFO.equals(action)) {

            if (!NetworkStatusUtil.isWifiConnectedOrConnecting(BaseApplicationLike.baseContext)) {
                callbackContext.error("");
                return false;
            }

            // getSystemService can return null, which is why the guard below exists; in that case
            // no success callback is sent.
            WifiManager wifiManager = (WifiManager) BaseApplicationLike.baseContext.getSystemService(Context.WIFI_SERVICE);
            if (null != wifiManager) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String bssid = wifiInfo.getBSSID();
                // Android reports a UTF-8 SSID wrapped in double quotes, so "\"Office\"" becomes
                // Office. Every quote is removed, including any inside the name itself.
                String ssid = wifiInfo.getSSID().replace("\"", "");

                GetWifiInfoResponse response = new GetWifiInfoResponse();
                // The BSSID, the access point's MAC address, becomes the key id, and the SSID
                // becomes the display name.
                response.mKeyId = bssid;
                response.mName = ssid;

                CordovaHelper.doSuccess(response, callbackContext);
            }
        }

        return false;
    }
}
