/*
 * Carries one function item (title, value, resource id, item view height) that Gson can map and
 * Android can pass as a Parcelable.
 */
package com.selnotro.atwork.modules.note.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class NoteFuncEntity(
    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("resId")
    val resId: Int,
    @SerializedName("itemViewHeight")
    val itemViewHeight: Int
) : Parcelable {

    /**
     * The write order, two strings then two ints, must match the reads in createFromParcel
     * exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeInt(resId)
        parcel.writeInt(itemViewHeight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoteFuncEntity> {
        override fun createFromParcel(parcel: Parcel): NoteFuncEntity {
            // The !! on each string read throws if a null was parcelled, which the non-null
            // constructor types rule out on the write side.
            return NoteFuncEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NoteFuncEntity?> {
            return arrayOfNulls(size)
        }
    }
}
