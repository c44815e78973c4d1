/*
 * Reply to a verified SMS code: the captcha key that allows setting the pay password.
 */
package com.selnotro.atwork.api.sdk.wallet.responseJson;

import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;

public class VerifyWalletMobileSecureCodeResponseJson extends BasicResponseJSON {

    @SerializedName("result")
    public Result mResult = new Result();

    public static class Result {
        @SerializedName("captcha_key")
        public String mCaptchaKey;
    }
}
