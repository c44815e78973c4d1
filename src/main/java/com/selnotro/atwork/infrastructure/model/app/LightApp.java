/*
 * A light (web) app: opened in the app's browser at the access end point of the device kind
 * ("MOBILE", "PC"...).
 */
package com.selnotro.atwork.infrastructure.model.app;

import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.model.app.appEnum.AppKind;

import java.util.Map;

public class LightApp extends App {

    @SerializedName("access_endpoints")
    public Map<String, String> mAccessEndPoints;

    public LightApp() {
        mAppKind = AppKind.LightApp;
    }
}
