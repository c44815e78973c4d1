/*
 * A device the user's account is logged in on, as the login-devices list shows it.
 */
package com.selnotro.atwork.infrastructure.model.device

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class LoginDeviceInfo(
    @SerializedName("device_id")
    var deviceId: String = "",

    @SerializedName("device_name")
    var deviceName: String = "",

    @SerializedName("platform")
    var platform: String = "",

    @SerializedName("system_model")
    var systemModel: String = "",

    @SerializedName("last_login_time")
    var lastLoginTime: Long = -1
) : Parcelable
