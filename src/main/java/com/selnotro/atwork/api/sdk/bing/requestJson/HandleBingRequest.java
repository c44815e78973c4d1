/*
 * Body that marks a received bing as handled; the bing id also names it in the URL.
 */
package com.selnotro.atwork.api.sdk.bing.requestJson;

import com.google.gson.annotations.SerializedName;

public class HandleBingRequest {

    @SerializedName("bing_id")
    public String mBingId;
}
