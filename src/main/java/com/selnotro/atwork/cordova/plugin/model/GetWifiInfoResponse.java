/*
 * The Wi-Fi the phone is on, for NetInfoPlugin.getWifiInfo: its BSSID as key id and its SSID as name.
 */
package com.selnotro.atwork.cordova.plugin.model;

import com.google.gson.annotations.SerializedName;

public class GetWifiInfoResponse {
    @SerializedName("key_id")
    public String mKeyId;

    @SerializedName("name")
    public String mName;
}
