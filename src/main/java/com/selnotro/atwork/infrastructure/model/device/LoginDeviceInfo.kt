/*
 * One device the login user has logged in from, as the server lists it: its id, the name the user
 * gave it, its platform, the last login time (ms) and whether it is authenticated (trusted).
 */
package com.selnotro.atwork.infrastructure.model.device

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginDeviceInfo(
    @SerializedName("id") var id: String = "",
    @SerializedName("name") var name: String? = null,
    @SerializedName("platform") var platform: String? = null,
    @SerializedName("last_login_time") var lastLoginTime: Long = 0,
    @SerializedName("authenticated") var authenticated: Boolean = false
) : Parcelable
