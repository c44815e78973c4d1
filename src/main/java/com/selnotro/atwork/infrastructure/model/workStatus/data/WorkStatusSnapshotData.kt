/*
 * Records a user's status snapshot: user id, icon, title, status time and optional agents. Gson
 * maps it from JSON, and it is written to a Parcel in the same field order that createFromParcel
 * reads.
 */
package com.selnotro.atwork.infrastructure.model.workStatus.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class WorkStatusSnapshotData(
    @SerializedName("user")
    val userId: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("status_time")
    val statusTime: Long,
    @SerializedName("agents")
    val agents: List<WorkStatusAgentData>?
): Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(icon)
        parcel.writeString(title)
        // statusTime is written as a long, so its full range is kept.
        parcel.writeLong(statusTime)

        // A 0 marker ends the write early, and the reader then returns null agents without reading
        // a count.
        if(agents == null) {
            parcel.writeInt(0)

            return
        }

        parcel.writeInt(1)
        // The count comes before the agent records so the reader knows how many to read.
        parcel.writeInt(agents.size)
        agents.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkStatusSnapshotData> {
        override fun createFromParcel(parcel: Parcel): WorkStatusSnapshotData {
            return WorkStatusSnapshotData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                if(parcel.readInt() == 0) null else mutableListOf<WorkStatusAgentData>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<WorkStatusAgentData>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<WorkStatusSnapshotData?> {
            return arrayOfNulls(size)
        }
    }
}
