/*
 * Records who created a discussion note as four strings, mapped from JSON by Gson and passed
 * through a Parcel in a fixed order. The Expose marks only take effect with a Gson instance set to
 * exclude fields that lack them.
 */
package com.w6s.model.discussion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DiscussionNoteCreator(
    @Expose @SerializedName("id")
    var userId: String = "",
    @Expose @SerializedName("name")
    var username: String = "",
    @Expose @SerializedName("avatar")
    var avatar: String = "",
    @Expose @SerializedName("domain_id")
    var domainId: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DiscussionNoteCreator> {
        override fun createFromParcel(parcel: Parcel): DiscussionNoteCreator {
            // Reads the user id, name, avatar and domain id in the order writeToParcel writes
            // them. If any of these strings is null, !! throws.
            return DiscussionNoteCreator(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DiscussionNoteCreator?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in the same order as createFromParcel, because the values carry no names in the
     * parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(username)
        parcel.writeString(avatar)
        parcel.writeString(domainId)
    }
}
