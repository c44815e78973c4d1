/*
 * Holds creator identity for Gson and Parcel transfer: the JSON keys creator_id, name, avatar and
 * creator_domain map onto userId, username, avatar and domainId. CREATOR reads the four strings in
 * the exact order writeToParcel writes them and passes them to the constructor by position.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NoteCreator(
        @Expose
        @SerializedName("creator_id")
        var userId: String = "",
        @Expose
        @SerializedName("name")
        var username: String = "",
        @Expose
        @SerializedName("avatar")
        var avatar: String = "",
        @Expose
        @SerializedName("creator_domain")
        var domainId: String = "") : Parcelable, Serializable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NoteCreator> = object : Parcelable.Creator<NoteCreator> {
            override fun createFromParcel(parcel: Parcel): NoteCreator {
                return NoteCreator(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NoteCreator?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering these writes without matching CREATOR moves values between fields. All four are
     * strings, so no type mismatch would reveal the change.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(userId)
        parcel.writeString(username)
        parcel.writeString(avatar)
        parcel.writeString(domainId)
    }
}
