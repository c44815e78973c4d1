/*
 * Describes one participant of a task: a nested ID pair, display and role strings, several
 * timestamps and star and recycle flags, mapped from JSON by the SerializedName keys and flattened
 * to a Parcel. writeToParcel writes the fields in declaration order, and CREATOR rebuilds them
 * through the positional constructor. Both lists must change together whenever a field is added or
 * moved. The nested ParticipantsId follows the same pattern and is written inline after a presence
 * flag.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TaskParticipants(
    @SerializedName("id")
    var id: ParticipantsId? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("avatar")
    var avatar: String? = null,

    @SerializedName("role")
    var role: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("star_time")
    var star_time: Long = 0,

    @SerializedName("complete_time")
    var complete_time: Long = 0,

    @SerializedName("recycle_time")
    var recycle_time: Long = 0,

    @SerializedName("starred")
    var starred: Boolean = false,

    @SerializedName("recycled")
    var recycled: Boolean = false,

    @SerializedName("create_time")
    var create_time: Long = 0,

    @SerializedName("modify_time")
    var modify_time: Long = 0,

    @SerializedName("operation_time")
    var operation_time: Long = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null id, 1 is followed by the id itself
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            id.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(role)
        parcel.writeString(status)
        parcel.writeLong(star_time)
        parcel.writeLong(complete_time)
        parcel.writeLong(recycle_time)
        // Each Boolean is written as 1 or 0, and createFromParcel turns any nonzero value back
        // into true.
        parcel.writeInt(if (starred) 1 else 0)
        parcel.writeInt(if (recycled) 1 else 0)
        parcel.writeLong(create_time)
        parcel.writeLong(modify_time)
        parcel.writeLong(operation_time)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskParticipants> {
        override fun createFromParcel(parcel: Parcel): TaskParticipants {
            // Kotlin evaluates constructor arguments left to right, so each read lands in the
            // parameter at the same position. The flag read first decides whether ParticipantsId
            // consumes its two strings before name is read.
            return TaskParticipants(
                if (parcel.readInt() == 0) null else ParticipantsId.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TaskParticipants?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds the participant_domain and participant_id pair. Both strings may be null and are
     * written without a presence flag, because writeString and readString carry null themselves.
     */
    class ParticipantsId(
        @SerializedName("participant_domain")
        var participant_domain: String? = null,

        @SerializedName("participant_id")
        var participant_id: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {

            parcel.writeString(participant_domain)
            parcel.writeString(participant_id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ParticipantsId> {
            override fun createFromParcel(parcel: Parcel): ParticipantsId {
                return ParticipantsId(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ParticipantsId?> {
                return arrayOfNulls(size)
            }
        }


    }
}
