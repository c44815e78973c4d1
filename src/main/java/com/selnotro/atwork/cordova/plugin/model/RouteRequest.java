/*
 * Gson model for a route request: a scheme URL, an optional explicit Android intent target, and a
 * content string.
 */
package com.selnotro.atwork.cordova.plugin.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class RouteRequest {
    @SerializedName("scheme_url")
    public String mSchemeUrl;

    @SerializedName("android_explicit_intent")
    public ExplicitIntent mExplicitIntent;

    @SerializedName("content")
    public String mContent;

    /**
     * Describes an explicit intent target: a package name, an initial URL, and string-to-string
     * params.
     */
    public class ExplicitIntent {
        @SerializedName("package")
        public String mPackage;

        @SerializedName("init_url")
        public String mInitUrl;

        @SerializedName("params")
        public HashMap<String, String> mParams;
    }
}
