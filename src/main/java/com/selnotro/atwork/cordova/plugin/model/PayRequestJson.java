/*
 * A web app's WeChat payment (PayPlugin.wxPay): the WeChat app id, when not the one BeeWorks
 * shares with WeChat, and the signed pay request the order server made.
 */
package com.selnotro.atwork.cordova.plugin.model;

import com.google.gson.annotations.SerializedName;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class PayRequestJson {
    @SerializedName("app_id")
    public String mAppId;

    @SerializedName("data")
    public PayReq mData;
}
