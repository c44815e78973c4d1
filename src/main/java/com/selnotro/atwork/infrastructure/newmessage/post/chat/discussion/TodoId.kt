/*
 * Identifies a discussion to-do: its id and the domain it lives in.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TodoId(
        @Expose
        @SerializedName("id")
        var id: String = "",
        @Expose
        @SerializedName("domain_id")
        var domainId: String = "") : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    /**
     * Write order, id then domainId, must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(domainId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodoId> = object : Parcelable.Creator<TodoId> {
            override fun createFromParcel(parcel: Parcel): TodoId {
                // A null string read from the parcel becomes "", keeping both properties non-null.
                return TodoId(parcel.readString() ?: "", parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<TodoId?> = arrayOfNulls(size)
        }
    }
}
