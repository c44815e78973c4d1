/*
 * Holds the owner of a note, mapped by Gson from JSON keys such as domain_id and user_id, and
 * parcels it as four strings. The write order (domainId, userId, username, name) is the order in
 * which createFromParcel passes them to the constructor, so both sides must change together.
 */
package com.w6s.model.doc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class NoteOwner(
    @SerializedName("domain_id")
    var domainId: String = "",
    @SerializedName("user_id")
    var userId: String = "",
    @SerializedName("username")
    var username: String = "",
    @SerializedName("name")
    var name: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(domainId)
        parcel.writeString(userId)
        parcel.writeString(username)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<NoteOwner>{
        /**
         * Every field must be non-null when read, since each readString is forced with !!.
         */
        override fun createFromParcel(parcel: Parcel): NoteOwner {
            val owner = NoteOwner(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            return owner
        }

        override fun newArray(size: Int): Array<NoteOwner?> {
            return arrayOfNulls(size)
        }
    }

}
