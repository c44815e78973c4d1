/*
 * The text-translation section of the BeeWorks config (or of the domain env): the SDK type with
 * its key, secret and URL, and the Youdao and Microsoft vendor settings.
 */
package com.selnotro.atwork.infrastructure.beeworks;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BeeWorksTextTranslate {

    @SerializedName("enabled")
    public boolean mEnabled = false;

    @SerializedName("type")
    public String mType = "";

    @SerializedName("key")
    public String key = "";

    @SerializedName("secret")
    public String secret = "";

    @SerializedName("url")
    public String translateUrl = "";

    @SerializedName("youdao")
    public Youdao mYoudao = new Youdao();

    @SerializedName("microsoft")
    public Microsoft mMicrosoft = new Microsoft();

    /**
     * Usable only with a type and a key.
     */
    public boolean isLegal() {
        return !TextUtils.isEmpty(mType) && !TextUtils.isEmpty(key);
    }

    public static class Youdao {
        @SerializedName("appId")
        public String mAppId = "";
        @SerializedName("appSecret")
        public String mAppSecret = "";
        @SerializedName("url")
        public String mTranslateUrl = "";
    }

    public static class Microsoft {
        @SerializedName("region")
        public String mRegion = "";
        @SerializedName("url")
        public String mTranslateUrl = "";
    }
}
