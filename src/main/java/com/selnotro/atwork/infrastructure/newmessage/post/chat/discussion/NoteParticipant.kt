/*
 * The user behind one entry of a discussion note (solitaire) message.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All three properties default to "", so the class can also be created with no arguments. Gson
 * maps them to the wire names given.
 */
class NoteParticipant(
        @Expose
        @SerializedName("participant_id")
        var userId: String = "",
        @Expose
        @SerializedName("name")
        var userName: String = "",
        @Expose
        @SerializedName("participant_domain")
        var domainId: String = "") : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in createFromParcel: userId, userName, domainId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeString(domainId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoteParticipant> = object : Parcelable.Creator<NoteParticipant> {
            override fun createFromParcel(parcel: Parcel): NoteParticipant {
                // A null string read from the parcel becomes "", so every property stays non-null.
                return NoteParticipant(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<NoteParticipant?> = arrayOfNulls(size)
        }
    }
}
