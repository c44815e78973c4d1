package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TodoOperator(
    @SerializedName("name")
    @Expose
    var name: String = "",
    @SerializedName(AVATAR)
    @Expose
    var avatar: String = "",
    @SerializedName("attributes")
    @Expose
    var attributes: HashMap<String, String> = hashMapOf(),
    @SerializedName("participant_id")
    @Expose
    var participantId: String = "",
    @SerializedName("participant_domain")
    @Expose
    var participantDomain: String = "",
    @SerializedName(OPERATION_TIME)
    @Expose
    var operationTime: Long = 0L
): Parcelable, Serializable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        hashMapOf<String, String>().apply {
            // The map is stored as a count followed by key and value pairs. For example, two
            // attributes give the int 2 and then four strings, so this loop runs twice.
            val size = parcel.readInt()
            var tempKey: String
            var tempValue: String
            for (index in 0 until size) {
                // A null key or value becomes an empty string, so two null keys collapse into one
                // entry.
                tempKey = parcel.readString() ?: ""
                tempValue = parcel.readString() ?: ""
                this[tempKey] = tempValue
            }
        } ,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(avatar)

        parcel.writeInt(attributes.size)
        attributes.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }

        parcel.writeString(participantId)
        parcel.writeString(participantDomain)
        // The time is written last, so it is read with readLong after both participant strings.
        parcel.writeLong(operationTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TodoOperator> {
        override fun createFromParcel(parcel: Parcel): TodoOperator {
            return TodoOperator(parcel)
        }

        override fun newArray(size: Int): Array<TodoOperator?> {
            return arrayOfNulls(size)
        }
    }
}
