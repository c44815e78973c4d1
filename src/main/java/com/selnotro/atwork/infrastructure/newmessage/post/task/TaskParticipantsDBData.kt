package com.selnotro.atwork.infrastructure.newmessage.post.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TaskParticipantsDBData(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("domain_id")
    var domain_id: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("avatar")
    var avatar: String? = null,

    @SerializedName("create_time")
    var create_time: Long = 0,

    @SerializedName("todo_id")
    var todo_id: String? = null,

    @SerializedName("todo_owner_id")
    var todo_owner_id: String? = null,

    @SerializedName("todo_source")
    var todo_source: String? = null,

    @SerializedName("role")
    var role: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("star_time")
    var star_time: Long = 0,

    @SerializedName("modify_time")
    var modify_time: Long = 0,

    @SerializedName("expire_time")
    var expire_time: Long = 0,

    @SerializedName("complete_time")
    var complete_time: Long = 0,

    @SerializedName("recycled")
    var recycled: Boolean = false,

    @SerializedName("recycle_time")
    var recycle_time: Long = 0,

    @SerializedName("starred")
    var starred: Boolean = false
) : Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {


        parcel.writeString(id)
        parcel.writeString(domain_id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeLong(create_time)
        parcel.writeString(todo_id)
        parcel.writeString(todo_owner_id)
        parcel.writeString(todo_source)
        parcel.writeString(role)
        parcel.writeString(status)
        parcel.writeLong(star_time)
        parcel.writeLong(modify_time)
        parcel.writeLong(expire_time)
        parcel.writeLong(complete_time)
        // recycled sits between complete_time and recycle_time, matching the constructor, and the
        // read side takes it as readInt() != 0 at the same point. Moving one write without the
        // matching read shifts every later field.
        parcel.writeInt(if (recycled) 1 else 0)
        parcel.writeLong(recycle_time)
        parcel.writeInt(if (starred) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskParticipantsDBData> {
        override fun createFromParcel(parcel: Parcel): TaskParticipantsDBData {
            // Reads four strings, create_time, five strings, four longs, recycled, recycle_time
            // and starred, the exact sequence writeToParcel produced.
            return TaskParticipantsDBData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TaskParticipantsDBData?> {
            return arrayOfNulls(size)
        }
    }

}
