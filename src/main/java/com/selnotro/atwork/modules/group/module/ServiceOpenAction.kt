/*
 * Parcelable select-to-handle action for service accounts that carries two flags. Parceling writes
 * max, hideLoading and both flags, and unparceling reads them back in the same order.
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
        out.writeInt(max)
        out.writeByte(if (hideLoading) 1 else 0)
        out.writeByte(if (back2Main) 1 else 0)
        out.writeByte(if (openChatDetail) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ServiceOpenAction> = Creator()
    }

    class Creator : Parcelable.Creator<ServiceOpenAction> {
        override fun createFromParcel(parcel: Parcel): ServiceOpenAction {
            return ServiceOpenAction().apply {
                max = parcel.readInt()
                hideLoading = parcel.readByte().toInt() != 0
                back2Main = parcel.readByte().toInt() != 0
                openChatDetail = parcel.readByte().toInt() != 0
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<ServiceOpenAction?>(size)
    }


}
