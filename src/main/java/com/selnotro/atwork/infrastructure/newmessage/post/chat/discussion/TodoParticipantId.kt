package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TodoParticipantId(
    @SerializedName("participant_id")
    @Expose
    var participantId: String = "",
    @SerializedName("participant_domain")
    @Expose
    var participantDomain: String = "",
)
    : Parcelable {

    /**
     * Writes no header or length, so a reader must consume exactly these two strings in this
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(participantId)
        parcel.writeString(participantDomain)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TodoParticipantId> {
        override fun createFromParcel(parcel: Parcel): TodoParticipantId {

            // Nulls read back as empty strings.
            return TodoParticipantId(
                parcel.readString() ?: "",
                parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<TodoParticipantId?> {
            return arrayOfNulls(size)
        }
    }
}
