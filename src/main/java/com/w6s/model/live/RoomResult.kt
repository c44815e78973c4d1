/*
 * Wraps a single Room for Gson parsing and for parcelling. The parcel carries only the Room's own
 * data, which Room writes and reads itself.
 */
package com.w6s.model.live

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RoomResult (
     @SerializedName("configuration")
     val room: Room = Room()
): Parcelable {

    private constructor(parcel: Parcel) : this(
        Room.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        room.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomResult> {
        override fun createFromParcel(parcel: Parcel): RoomResult {
            return RoomResult(parcel)
        }

        override fun newArray(size: Int): Array<RoomResult?> {
            return arrayOfNulls(size)
        }
    }

}
