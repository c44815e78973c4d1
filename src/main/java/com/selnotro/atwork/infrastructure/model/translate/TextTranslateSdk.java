/*
 * Plain holder pairing a translation provider with its key, secret and request URL; every field is
 * public and mutable.
 */
package com.selnotro.atwork.infrastructure.model.translate;

public class TextTranslateSdk {

    /**
     * 服务提供商
     */
    public TextTranslateSdkType mSdkType;

    /**
     * app key
     */
    public String mKey;

    /**
     * app secret
     */
    public String mSecret;

    /**
     * 翻译链接
     */
    public String mUrl;

    /**
     * Stores the arguments exactly as given, without null or format checks.
     */
    public TextTranslateSdk(TextTranslateSdkType sdkType, String key, String secret, String url) {
        mSdkType = sdkType;
        mKey = key;
        mSecret = secret;
        mUrl = url;
    }
}
