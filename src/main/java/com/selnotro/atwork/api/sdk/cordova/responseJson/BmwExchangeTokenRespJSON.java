/*
 * Gson model for a token exchange reply whose "result" object holds an access token, a refresh
 * token, an expiry, a token type and a scope. The string fields start as "", so callers get an
 * empty string rather than null when a key is missing. The expiry is stored as a long.
 */
package com.selnotro.atwork.api.sdk.cordova.responseJson;

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;
import com.google.gson.annotations.SerializedName;

public class BmwExchangeTokenRespJSON extends BasicResponseJSON {

    @SerializedName("result")
    public BmwExchangeTokenResp token = new BmwExchangeTokenResp();

    public static class BmwExchangeTokenResp {

        @SerializedName("access_token")
        public String userToken = "";

        @SerializedName("expires_in")
        public long expireTime;

        @SerializedName("refresh_token")
        public String refreshToken = "";

        @SerializedName("issued_token_type")
        public String issuedTokenType = "";

        @SerializedName("scope")
        public String scope = "";

        @SerializedName("token_type")
        public String tokenType = "";
    }
}
