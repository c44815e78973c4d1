/*
 * The server's answer to a login from a device it does not trust yet, handed to the device
 * authorisation screen.
 */
package com.selnotro.atwork.api.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

class LoginDeviceNeedAuthResult() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginDeviceNeedAuthResult> {
        override fun createFromParcel(parcel: Parcel): LoginDeviceNeedAuthResult = LoginDeviceNeedAuthResult(parcel)

        override fun newArray(size: Int): Array<LoginDeviceNeedAuthResult?> = arrayOfNulls(size)
    }
}
