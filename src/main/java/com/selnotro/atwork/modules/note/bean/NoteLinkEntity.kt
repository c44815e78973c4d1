/*
 * Represents a note link as an optional description and a required URL, mapped by Gson and
 * parcelled as two strings.
 */
package com.selnotro.atwork.modules.note.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class NoteLinkEntity(
    @SerializedName("desc")
    var desc: String? = null,

    @SerializedName("url")
    var url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoteLinkEntity> {
        override fun createFromParcel(parcel: Parcel): NoteLinkEntity {
            // Reads must follow the write order, desc then url; desc may come back null, while url
            // is forced non-null.
            return NoteLinkEntity(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NoteLinkEntity?> {
            return arrayOfNulls(size)
        }
    }
}
