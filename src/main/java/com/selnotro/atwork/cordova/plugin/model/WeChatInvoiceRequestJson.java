/*
 * Request with an app id and a multi-select flag that stays false when the JSON omits it.
 */
package com.selnotro.atwork.cordova.plugin.model;

import com.google.gson.annotations.SerializedName;

public class WeChatInvoiceRequestJson {
    @SerializedName("app_id")
    public String mAppId;
    @SerializedName("multi_select")
    public boolean mMultiSelect = false;
}
