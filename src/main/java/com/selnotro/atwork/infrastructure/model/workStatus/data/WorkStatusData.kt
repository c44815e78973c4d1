/*
 * Holds one work status as Gson parses it and lets it travel as an Android Parcelable. Reply text
 * can arrive as the nested status_reply object or as the flat reply, en_reply and tw_reply
 * strings, and statusReplay merges the two into one WorkStatusReplyData. writeToParcel and
 * CREATOR.createFromParcel walk the fields in the same order, so any field that is added or moved
 * must change in both.
 */
package com.selnotro.atwork.infrastructure.model.workStatus.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class WorkStatusData(
    @SerializedName("status_id")
    val statusId: WorkStatusIdData,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("en_title")
    val enTitle: String?,
    @SerializedName("tw_title")
    val twTitle: String?,
    @SerializedName("reply")
    @Deprecated(" 已被废弃，请提交status_reply")
    val reply: String?,
    @SerializedName("en_reply")
    @Deprecated(" 已被废弃，请提交status_reply")
    val enReply: String?,
    @SerializedName("tw_reply")
    @Deprecated(" 已被废弃，请提交status_reply")
    val twReply: String?,
    @SerializedName("status_reply")
    val __statusReplay: WorkStatusReplyData?,
    @SerializedName("suggestion")
    val suggestion: Boolean,
    @SerializedName("disabled")
    val disabled: Boolean
): Parcelable {

    private fun getWorkStatusReplyDataCompatible(): WorkStatusReplyData? {
        // The nested object wins whenever it is present. Otherwise one is built from the flat
        // strings, but only if reply itself is non-null: reply "busy" with no enReply gives
        // WorkStatusReplyData("busy", null, null), while enReply alone gives null.
        return __statusReplay ?: if(reply != null) WorkStatusReplyData(reply, enReply, twReply) else null
    }

    val statusReplay: WorkStatusReplyData?
        get() = getWorkStatusReplyDataCompatible()


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // statusId is written inline with no presence marker, so the reader always expects it
        // here.
        statusId.writeToParcel(parcel, flags)
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(enTitle)
        parcel.writeString(twTitle)
        parcel.writeString(reply)
        parcel.writeString(enReply)
        parcel.writeString(twReply)
        // A 0/1 marker comes before the nested reply so the reader knows whether to read one. The
        // raw field is written here, not the merged statusReplay.
        if(__statusReplay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            __statusReplay.writeToParcel(parcel, flags)
        }

        // Booleans are written as ints and read back with != 0.
        parcel.writeInt(if(suggestion) 1 else 0)
        parcel.writeInt(if(disabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkStatusData> {
        override fun createFromParcel(parcel: Parcel): WorkStatusData {
            return WorkStatusData(
                WorkStatusIdData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else WorkStatusReplyData.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WorkStatusData?> {
            return arrayOfNulls(size)
        }
    }
}
