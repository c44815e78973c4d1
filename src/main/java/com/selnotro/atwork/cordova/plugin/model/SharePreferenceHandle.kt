/*
 * What a web app sends to SharePreferencePlugin: the app whose file is used, the key and, for
 * putData, the value; getData answers with the same object, its value filled in.
 */
package com.selnotro.atwork.cordova.plugin.model

import com.google.gson.annotations.SerializedName

class SharePreferenceHandle(
    @SerializedName("app_id")
    var appId: String? = null,

    @SerializedName("key")
    var key: String? = null,

    @SerializedName("value")
    var value: String? = null
) {

    /** A call needs the app (one file per app) and the key. */
    fun isLegal(): Boolean = !appId.isNullOrEmpty() && !key.isNullOrEmpty()
}
