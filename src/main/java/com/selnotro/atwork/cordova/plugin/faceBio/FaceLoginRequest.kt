/*
 * Gson-mapped body for a face-login call; its getters fill in defaults when the JSON leaves fields
 * out.
 */
package com.selnotro.atwork.cordova.plugin.faceBio

import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.google.gson.annotations.SerializedName

class FaceLoginRequest(
    @SerializedName("username")
    var username: String,

    @SerializedName("client_id")
    var clientId: String,

    @SerializedName("name")
    var name: String,

    @SerializedName("type")
    private var _type: String?,

    @SerializedName("w6s_error_handle")
    private var _w6sErrorHandle: Boolean? = true
) {
    /**
     * Falls back to "aliyun" whenever StringUtils.isEmpty reports the raw value empty.
     */
    val type: String?
        get() = if (StringUtils.isEmpty(_type)) "aliyun" else _type

    /**
     * A missing or null flag reads as true.
     */
    val w6sErrorHandle: Boolean
        get() = _w6sErrorHandle ?: true
}
