/*
 * Holds a status reply in three language variants plus an optional list of agents. The Parcel form
 * is the three strings, then a 0/1 marker for agents, then a count and each agent in turn.
 * createFromParcel mirrors this order exactly.
 */
package com.selnotro.atwork.infrastructure.model.workStatus.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class WorkStatusReplyData(
    @SerializedName("reply")
    val _reply: String?,
    @SerializedName("en_reply")
    val enReply: String? = null,
    @SerializedName("tw_reply")
    val twReply: String? = null,
    @SerializedName("agents")
    val agents: List<WorkStatusAgentData>? = null
    ): Parcelable {

    val reply: String
        get() {
            // A missing reply reads as an empty string, so callers never see null; a null _reply
            // gives "".
            return _reply ?: ""
        }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_reply)
        parcel.writeString(enReply)
        parcel.writeString(twReply)

        // The marker is written and the method returns, so nothing more follows for an absent
        // list.
        if(agents == null) {
            parcel.writeInt(0)
            return
        }

        parcel.writeInt(1)
        // The size is written before the elements because the reader uses it as the repeat count;
        // two agents write 2 and then two agent records.
        parcel.writeInt(agents.size)
        agents.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkStatusReplyData> {
        override fun createFromParcel(parcel: Parcel): WorkStatusReplyData {
            return WorkStatusReplyData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else mutableListOf<WorkStatusAgentData>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<WorkStatusAgentData>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<WorkStatusReplyData?> {
            return arrayOfNulls(size)
        }
    }
}
