/*
 * Sets the wallet's pay password for the first time, allowed by the captcha key a verified SMS
 * code gave.
 */
package com.selnotro.atwork.api.sdk.wallet.requestJson;

import com.google.gson.annotations.SerializedName;

public class ForcedSetPayPasswordRequestJson {

    @SerializedName("captcha_key")
    public String mCaptchaKey;

    @SerializedName("new_password")
    public String mNewPassword;

    public static ForcedSetPayPasswordRequestJson newInstance() {
        return new ForcedSetPayPasswordRequestJson();
    }

    public ForcedSetPayPasswordRequestJson setCaptchaKey(String captchaKey) {
        mCaptchaKey = captchaKey;
        return this;
    }

    public ForcedSetPayPasswordRequestJson setNewPassword(String newPassword) {
        mNewPassword = newPassword;
        return this;
    }
}
