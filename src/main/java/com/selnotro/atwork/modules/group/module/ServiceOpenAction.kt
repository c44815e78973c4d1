/*
 * Parcelable select-to-handle action for service accounts that carries two flags. Parceling writes
 * one marker int, and unparceling reads it back and then builds a fresh instance, so all values
 * return to their defaults.
 */
package com.selnotro.atwork.modules.group.module

import android.os.Parcel
import android.os.Parcelable

/**
 * 针对服务号的 select to handle
 */
class ServiceOpenAction: SelectToHandleAction(), Parcelable {

    var back2Main: Boolean = false

    var openChatDetail: Boolean = false


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ServiceOpenAction> = Creator()
    }

    class Creator : Parcelable.Creator<ServiceOpenAction> {
        override fun createFromParcel(parcel: Parcel): ServiceOpenAction {
            // Reads the marker int written by writeToParcel, keeping the parcel position aligned.
            parcel.readInt()

            return ServiceOpenAction()
        }

        override fun newArray(size: Int) = arrayOfNulls<ServiceOpenAction?>(size)
    }


}
