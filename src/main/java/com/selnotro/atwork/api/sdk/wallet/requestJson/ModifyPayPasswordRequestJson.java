/*
 * Changes the wallet's pay password, proven by the current one.
 */
package com.selnotro.atwork.api.sdk.wallet.requestJson;

import com.google.gson.annotations.SerializedName;

/**
 * Gson sends both passwords under "original_password" and "new_password" exactly as they are
 * given; this class does not transform them.
 */
public class ModifyPayPasswordRequestJson {

    @SerializedName("original_password")
    public String mOriginalPassword;

    @SerializedName("new_password")
    public String mNewPassword;

    public static ModifyPayPasswordRequestJson newInstance() {
        return new ModifyPayPasswordRequestJson();
    }

    /**
     * The setters return this so the two fields can be chained after newInstance().
     */
    public ModifyPayPasswordRequestJson setOriginalPassword(String originalPassword) {
        mOriginalPassword = originalPassword;
        return this;
    }

    public ModifyPayPasswordRequestJson setNewPassword(String newPassword) {
        mNewPassword = newPassword;
        return this;
    }
}
