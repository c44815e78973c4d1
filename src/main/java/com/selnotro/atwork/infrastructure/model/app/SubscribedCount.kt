/*
 * Pairs an app id with a subscription count, read by Gson from app_id and count and passed between
 * components as a Parcelable. writeToParcel writes appId and then count, and the private Parcel
 * constructor reads them in that order.
 */
package com.selnotro.atwork.infrastructure.model.app

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SubscribedCount(
    @SerializedName("app_id")
    val appId: String = "",
    @SerializedName("count")
    val count: Int = 0
): Parcelable {
    companion object CREATOR : Parcelable.Creator<SubscribedCount> {
        override fun createFromParcel(parcel: Parcel): SubscribedCount {
            return SubscribedCount(parcel)
        }

        override fun newArray(size: Int): Array<SubscribedCount?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The string read is asserted non-null, so a parcel holding a null string throws here.
     */
    private constructor(parcel: Parcel) : this(
        appId = parcel.readString()!!,
        count = parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appId)
        dest.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }
}
