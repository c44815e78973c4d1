/*
 * Names the user behind a note entry by id, name and domain id, mapped from JSON by Gson. The
 * class also writes these three strings to a Parcel and reads them back.
 */
package com.w6s.model.discussion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DiscussionNoteParticipant(
    @SerializedName("id")
    var userId: String = "",
    @SerializedName("name")
    var userName: String = "",
    @SerializedName("domain_id")
    var domainId: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DiscussionNoteParticipant> {
        override fun createFromParcel(parcel: Parcel): DiscussionNoteParticipant {
            // Reads the values in the order user id, name, domain id. If any string is null, !!
            // throws.
            return DiscussionNoteParticipant(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DiscussionNoteParticipant?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(domainId)
    }
}
