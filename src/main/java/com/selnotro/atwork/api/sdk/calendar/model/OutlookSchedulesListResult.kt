/*
 * Schedule list result holding records, ids of deleted schedules and a delta token, filled by Gson
 * and able to travel through a Parcel. writeToParcel emits the record count, each record, the id
 * list and then the token, and the parcel constructor reads them back in that same order, so both
 * must change together.
 */
package com.selnotro.atwork.api.sdk.calendar.model

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.calendar.SchedulesListData
import com.google.gson.annotations.SerializedName

class OutlookSchedulesListResult(
    @SerializedName("records")
    var records: ArrayList<SchedulesListData> = arrayListOf(),
    @SerializedName("deleted_ids")
    var deletedIds: ArrayList<String> = arrayListOf(),

    @SerializedName("delta_token")
    var deltaToken: String = ""
) : Parcelable {
    // records are read back as a count followed by each parcelable, matching writeToParcel
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<SchedulesListData?>(size).apply {
                for (i in 0 until size) {
                    // This class's class loader is passed so readParcelable can load the record
                    // class when unparceling.
                    add(parcel.readParcelable(OutlookSchedulesListResult::class.java.classLoader))
                }
            }
        } as ArrayList<SchedulesListData>,
        parcel.createStringArrayList()!!,
        parcel.readString()!!) {
    }

    override fun describeContents()= 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(records.size)
            records.forEach {
                // writeParcelable also stores each record's class name, which readParcelable uses
                // to find its creator.
                writeParcelable(it, flags)
            }
            // Read back by createStringArrayList in the constructor.
            writeStringList(deletedIds)
            writeString(deltaToken)
        }
    }

    companion object CREATOR : Parcelable.Creator<OutlookSchedulesListResult> {
        override fun createFromParcel(parcel: Parcel): OutlookSchedulesListResult {
            return OutlookSchedulesListResult(parcel)
        }

        override fun newArray(size: Int): Array<OutlookSchedulesListResult?> {
            return arrayOfNulls(size)
        }
    }

}
