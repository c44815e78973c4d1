package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MsgTodoParticipant(
        @Expose
        @SerializedName("participant_id")
        var participantId: String = "",
        @Expose
        @SerializedName("participant_domain")
        var participantDomain: String = "",
        @Expose
        @SerializedName("name")
        var name: String = "",
        @Expose
        @SerializedName("avatar")
        var avatar: String = "",
        @Expose
        @SerializedName("operation_time")
        var operationTime: Long = -1L
): Parcelable, Serializable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MsgTodoParticipant> = object: Parcelable.Creator<MsgTodoParticipant>{
            override fun createFromParcel(parcel: Parcel): MsgTodoParticipant {

                return MsgTodoParticipant(parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readLong())
            }

            override fun newArray(size: Int): Array<MsgTodoParticipant?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {

        return 0
    }

    /**
     * The order is participantId, participantDomain, name, avatar, operationTime. createFromParcel
     * passes the values to the constructor by position, so swapping two string writes swaps those
     * fields without raising any error.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(participantId);
        parcel.writeString(participantDomain);
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeLong(operationTime)
    }
}
