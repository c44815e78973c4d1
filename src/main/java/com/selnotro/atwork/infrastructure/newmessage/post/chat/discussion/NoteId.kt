/*
 * Identifies a note by id, discussionId and domainId, which serialise to the JSON keys id,
 * discussion_id and domain_id and are flattened into a Parcel as three strings. Note embeds it by
 * calling writeToParcel and NoteId.CREATOR directly in the middle of its own stream. The number
 * and order of strings here therefore also shape Note's parcel layout.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NoteId(@SerializedName("id")
              @Expose
              var id: String = "",
              @SerializedName("discussion_id")
              @Expose
              var discussionId: String = "",
              @Expose
              @SerializedName("domain_id")
              var domainId: String = ""): Parcelable, Serializable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NoteId> = object : Parcelable.Creator<NoteId> {
            override fun createFromParcel(parcel: Parcel): NoteId {
                return NoteId(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<NoteId?> {
                return arrayOfNulls(size)
            }

        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(id);
        parcel.writeString(discussionId);
        parcel.writeString(domainId);
    }
}
