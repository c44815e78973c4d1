/*
 * Describes one note image as base64 data, a MIME type that defaults to image/jpg, and a width and
 * height that default to 0. Gson maps the class, and it moves through a Parcel with matching write
 * and read order.
 */
package com.selnotro.atwork.modules.note.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NoteImageData(
    @SerializedName("base64")
    var base64: String? = null,

    @SerializedName("mineType")
    var mineType: String? = "image/jpg",

    @SerializedName("width")
    var width: Int = 0,

    @SerializedName("height")
    var height: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(base64)
        parcel.writeString(mineType)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoteImageData> {
        override fun createFromParcel(parcel: Parcel): NoteImageData {
            // These reads use no !!, so a null base64 or mineType survives the parcel round trip
            // instead of throwing, which matches the nullable fields.
            return NoteImageData(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NoteImageData?> {
            return arrayOfNulls(size)
        }
    }
}
