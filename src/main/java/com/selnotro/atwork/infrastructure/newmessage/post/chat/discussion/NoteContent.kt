/*
 * Holds content text attributed to a named participant, with Gson JSON names and Parcel support.
 * Unlike its sibling classes it is Parcelable only, not Serializable. writeToParcel and CREATOR
 * handle the four strings in the same positional order: name, participantId, content,
 * participantDomain. A change to one side must be mirrored on the other.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NoteContent(
        @Expose
        @SerializedName("name")
        var name: String = "",
        @Expose
        @SerializedName("participant_id")
        var participantId: String = "",
        @Expose
        @SerializedName("content")
        var content: String = "",
        @Expose
        @SerializedName("participant_domain")
        var participantDomain: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoteContent> = object : Parcelable.Creator<NoteContent> {
            // Constructor arguments are positional, so the fourth string read goes into
            // participantDomain.
            override fun createFromParcel(parcel: Parcel): NoteContent {
                return NoteContent(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<NoteContent?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name);
        parcel.writeString(participantId);
        parcel.writeString(content);
        parcel.writeString(participantDomain);
    }
}

/**
 * These constants spell out the same JSON keys that the annotations above write literally.
 */
const val CONTENT = "content"
const val NAME = "name"
const val PARTICIPANT_DOMAIN = "participant_domain"
const val PARTICIPANT_ID = "participant_id"
