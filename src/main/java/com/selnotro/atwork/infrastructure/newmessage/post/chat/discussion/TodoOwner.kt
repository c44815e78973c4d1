/*
 * Wraps a single owner id string, which Gson maps under the OWNER_ID key and which travels through
 * Parcel.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TodoOwner(
    @SerializedName(OWNER_ID)
    @Expose
    var ownerId: String = ""
): Parcelable, Serializable {


    /**
     * Reads back the one string that writeToParcel writes; a null becomes an empty string, the
     * same as the default, so both sides stay aligned.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ownerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TodoOwner> {
        override fun createFromParcel(parcel: Parcel): TodoOwner {
            return TodoOwner(parcel)
        }

        override fun newArray(size: Int): Array<TodoOwner?> {
            return arrayOfNulls(size)
        }
    }
}
