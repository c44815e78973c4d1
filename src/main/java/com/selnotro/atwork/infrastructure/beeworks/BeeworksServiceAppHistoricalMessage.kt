/*
 * Holds searchable and tags flags, both true by default, mapped by Gson and made Parcelable for
 * passing between Android components.
 */
package com.selnotro.atwork.infrastructure.beeworks

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BeeworksServiceAppHistoricalMessage(@SerializedName("searchable")
                                          var searchable: Boolean = true,

                                         @SerializedName("tags")
                                          var tags: Boolean = true) : Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false, searchable first and then tags.
        dest.writeInt(if (searchable) 1 else 0)
        dest.writeInt(if (tags) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BeeworksServiceAppHistoricalMessage> {
        override fun createFromParcel(parcel: Parcel): BeeworksServiceAppHistoricalMessage {
            // Reads the two ints in write order. Any nonzero value counts as true, so a parcel
            // holding 1 then 0 yields searchable true and tags false.
            return BeeworksServiceAppHistoricalMessage(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BeeworksServiceAppHistoricalMessage?> {
            return arrayOfNulls(size)
        }

    }

}
