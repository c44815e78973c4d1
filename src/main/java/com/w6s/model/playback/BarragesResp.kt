/*
 * Wraps a list of Barrage entries so the whole list can travel as one Parcel, stored as a count
 * followed by each entry's fields in turn.
 */
package com.w6s.model.playback

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class BarragesResp(
    var barrages: ArrayList<Barrage> = ArrayList()
): Parcelable {
    /**
     * Reads the count first and sizes the list to it, then rebuilds that many entries one after
     * another. A count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            ArrayList<Barrage>(it).apply {
                for (i in 0 until it) {
                    add(Barrage.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(barrages.size)
        barrages.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<BarragesResp> {
        override fun createFromParcel(parcel: Parcel): BarragesResp {
            return BarragesResp(parcel)
        }

        override fun newArray(size: Int): Array<BarragesResp?> {
            return arrayOfNulls(size)
        }
    }
}
