/*
 * A mobile number and the SMS code sent to it, to prove the wallet owner has the phone.
 */
package com.selnotro.atwork.api.sdk.wallet.requestJson;

import com.google.gson.annotations.SerializedName;

public class VerifyWalletMobileSecureCodeRequestJson {

    @SerializedName("mobile")
    public String mMobile;

    @SerializedName("code")
    public String mCode;

    public static VerifyWalletMobileSecureCodeRequestJson newInstance() {
        return new VerifyWalletMobileSecureCodeRequestJson();
    }

    public VerifyWalletMobileSecureCodeRequestJson setMobile(String mobile) {
        mMobile = mobile;
        return this;
    }

    public VerifyWalletMobileSecureCodeRequestJson setCode(String code) {
        mCode = code;
        return this;
    }
}
