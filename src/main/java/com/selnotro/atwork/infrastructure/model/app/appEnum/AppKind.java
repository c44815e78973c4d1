/*
 * How an app runs: a light (web) app in the app's browser, a native app installed on the device,
 * a service app that talks through a chat, or a system app of the client itself.
 */
package com.selnotro.atwork.infrastructure.model.app.appEnum;

import com.google.gson.annotations.SerializedName;

public enum AppKind {

    @SerializedName("LIGHT_APP")
    LightApp,

    @SerializedName("NATIVE_APP")
    NativeApp,

    @SerializedName("SERVICE_APP")
    ServiceApp,

    @SerializedName("SYSTEM_APP")
    SystemApp
}
