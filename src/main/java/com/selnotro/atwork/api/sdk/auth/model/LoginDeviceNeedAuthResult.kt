/*
 * The server's answer to a login from a device it does not trust yet, handed to the device
 * authorisation screen: the account's (masked) mobile that the SMS code goes to, and the login
 * name the authorisation is for.
 */
package com.selnotro.atwork.api.sdk.auth.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class LoginDeviceNeedAuthResult(
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("username") var username: String? = null
) : Parcelable
