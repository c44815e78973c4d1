/*
 * Identifies a discussion note by its own id, its discussion id and its domain id, all mapped from
 * JSON keys. It writes them to a Parcel as three strings in a fixed order.
 */
package com.w6s.model.discussion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DiscussionNoteId(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("discussion_id")
    var discussionId: String = "",
    @SerializedName("domain_id")
    var domainId: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DiscussionNoteId> {
        override fun createFromParcel(parcel: Parcel): DiscussionNoteId {
            // Reads the three strings back in the order they were written. If any slot is null, !!
            // throws.
            return DiscussionNoteId(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DiscussionNoteId?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(discussionId)
        parcel.writeString(domainId)
    }
}
