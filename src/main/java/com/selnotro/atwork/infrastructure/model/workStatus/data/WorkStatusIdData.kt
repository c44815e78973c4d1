/*
 * Pairs a status id with its domain id, and is mapped by Gson and carried in a Parcel as two
 * strings in a fixed order.
 */
package com.selnotro.atwork.infrastructure.model.workStatus.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WorkStatusIdData(
    @SerializedName("id")
    val id: String,
    @SerializedName("domain_id")
    val domainId: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(domainId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkStatusIdData> {
        override fun createFromParcel(parcel: Parcel): WorkStatusIdData {
            // Both strings are read with !!, so each must be non-null in the parcel.
            return WorkStatusIdData(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WorkStatusIdData?> {
            return arrayOfNulls(size)
        }
    }
}
