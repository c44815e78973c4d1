/*
 * Pairs a NoteParticipant with content text and a createTime for Gson and Parcel transfer. The
 * participant goes first in the parcel, written by its own writeToParcel and read back by
 * NoteParticipant.CREATOR. The content string and the timestamp follow it.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NoteItemContent(
        @Expose
        @SerializedName("participant")
        var participant: NoteParticipant = NoteParticipant(),
        @Expose
        @SerializedName("content")
        var content: String = "",
        @Expose
        @SerializedName("create_time")
        var createTime: Long = -1L
): Parcelable, Serializable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NoteItemContent> = object : Parcelable.Creator<NoteItemContent> {

            override fun createFromParcel(parcel: Parcel): NoteItemContent {

                // Kotlin evaluates arguments left to right, so the participant is consumed before
                // the string and the long, matching the write order.
                return NoteItemContent(NoteParticipant.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readLong())
            }

            override fun newArray(size: Int): Array<NoteItemContent?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        participant.writeToParcel(parcel, flags);
        parcel.writeString(content);
        parcel.writeLong(createTime)
    }

}
