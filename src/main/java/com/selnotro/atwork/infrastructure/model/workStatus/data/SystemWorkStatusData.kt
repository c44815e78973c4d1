/*
 * Carries a work status entry together with its sort order and moves it between Android components
 * as a Parcel. writeToParcel writes the fields in a fixed order: status id, icon, the title and
 * reply strings, an optional reply object behind a flag, two booleans, then the sort order.
 * createFromParcel reads them back in exactly that order, so both must change together.
 */
package com.selnotro.atwork.infrastructure.model.workStatus.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SystemWorkStatusData(private val _statusId: WorkStatusIdData, private val _icon: String, private val _title: String, private val _enTitle:String?,private val _twTitle:String?,  private val _reply: String?, private val _enReply:String?,private val _twReply:String?,private val _statusReplay: WorkStatusReplyData?, private val _suggestion: Boolean, private val _disabled: Boolean, @SerializedName("sort_order") val sortOrder: Int):
    WorkStatusData(_statusId, _icon, _title,_enTitle,_twTitle, _reply,_enReply,_twReply, _statusReplay, _suggestion, _disabled) {



    companion object CREATOR : Parcelable.Creator<SystemWorkStatusData> {
        override fun createFromParcel(parcel: Parcel): SystemWorkStatusData {
            // Reads arguments in write order. The non-null asserts throw if the icon or title
            // string was written as null.
            val data = SystemWorkStatusData(WorkStatusIdData.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(),parcel.readString(),parcel.readString(), if (parcel.readInt() == 0) null else WorkStatusReplyData.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt())

            return data
        }

        override fun newArray(size: Int): Array<SystemWorkStatusData?> {
            return arrayOfNulls(size)
        }

    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The fields Gson fills go first, in WorkStatusData's order.
        super.writeToParcel(parcel, flags)
        // Written last to match the final readInt in createFromParcel.
        parcel.writeInt(sortOrder)
    }
}
