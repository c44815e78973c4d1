/*
 * The IM endpoint the client is connected through, kept as JSON in SharedPreferences; its secret
 * keys the IM payload encryption (EncryptHandler).
 */
package com.selnotro.atwork.infrastructure.shared;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils;
import com.selnotro.atwork.infrastructure.utils.StringUtils;

public class EndPointInfo {

    private static final String SP_END_POINT = "SP_END_POINT";

    private static final String KEY_CURRENT_END_POINT = "KEY_CURRENT_END_POINT";

    private static final EndPointInfo sInstance = new EndPointInfo();

    public static EndPointInfo getInstance() {
        return sInstance;
    }

    public static class Endpoint {

        @SerializedName("secret")
        public String mSecret = "";
    }

    public void setCurrentEndpointInfo(Context context, Endpoint endpoint) {
        PreferencesUtils.putString(context, SP_END_POINT, KEY_CURRENT_END_POINT, null == endpoint ? null : new Gson().toJson(endpoint));
    }

    /**
     * Never null: without a saved endpoint, one with an empty secret.
     */
    public Endpoint getCurrentEndpointInfo(Context context) {
        String value = PreferencesUtils.getString(context, SP_END_POINT, KEY_CURRENT_END_POINT);
        return StringUtils.isEmpty(value) ? new Endpoint() : new Gson().fromJson(value, Endpoint.class);
    }
}
