/*
 * Holds one barrage entry as five string fields and makes it Parcelable, so it can be passed
 * between Android components by writing and reading those fields in one fixed order.
 */
package com.w6s.model.playback

import android.os.Parcel
import android.os.Parcelable

data class Barrage(
    var id: String = "",
    var content: String = "",
    var account: String = "",
    var displayName: String = "",
    var pointOfTime: String = "",
): Parcelable {
    /**
     * Reads the strings in the same order that writeToParcel writes them. The !! throws if a slot
     * holds null, which writeToParcel never writes because every property is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(content)
        dest.writeString(account)
        dest.writeString(displayName)
        dest.writeString(pointOfTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<Barrage> {
        override fun createFromParcel(parcel: Parcel): Barrage {
            return Barrage(parcel)
        }

        override fun newArray(size: Int): Array<Barrage?> {
            return arrayOfNulls(size)
        }
    }
}
