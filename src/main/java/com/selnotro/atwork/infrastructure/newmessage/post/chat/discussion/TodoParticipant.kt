package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TodoParticipant(
    @SerializedName("id")
    @Expose
    var id: TodoParticipantId = TodoParticipantId(),
    @SerializedName("name")
    @Expose
    var name: String = "",
    @SerializedName(AVATAR)
    @Expose
    var avatar: String = "",
    @SerializedName(OPERATION_TIME)
    @Expose
    var operationTime: Long = -1
): Parcelable, Serializable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, flags)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeLong(operationTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TodoParticipant> {
        override fun createFromParcel(parcel: Parcel): TodoParticipant {

            // Nulls for name or avatar become empty strings.
            return TodoParticipant(
                TodoParticipantId.createFromParcel(parcel),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readLong())
        }

        override fun newArray(size: Int): Array<TodoParticipant?> {
            return arrayOfNulls(size)
        }
    }
}
