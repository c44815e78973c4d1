/*
 * Holds the participant list that Gson reads from the JSON "participants" field, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel writes a count followed
 * by each entry. The nested Creator reads back that count and then that many entries in the same
 * order, so both sides must change together.
 */
package com.selnotro.atwork.api.sdk.task.responseJson

import android.os.Parcel
import android.os.Parcelable

import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.google.gson.annotations.SerializedName

class TaskParticipantsResult(@SerializedName("participants")
    var participants: ArrayList<TaskParticipants> = arrayListOf()) : Parcelable {


    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The count goes first so createFromParcel knows how many entries to read; two
            // participants give the int 2, then two parcelables.
            writeInt(participants.size)
            participants.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<TaskParticipantsResult> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TaskParticipantsResult {
            return parcel.run {
                val size = readInt()
                val participants = ArrayList<TaskParticipants?>(size)
                repeat(size) {
                    // entries are kept as read, including null ones
                    participants.add(readParcelable<TaskParticipants>(TaskParticipantsResult::class.java.classLoader))
                }
                TaskParticipantsResult(participants as ArrayList<TaskParticipants>)
            }
        }

        override fun newArray(size: Int): Array<TaskParticipantsResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskParticipantsResult> = Creator()
    }
}
