/*
 * Holds two URL strings mapped from JSON by Gson and makes them Parcelable so they can be passed
 * between Android components.
 */
package com.selnotro.atwork.infrastructure.beeworks

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BeeWorksVote(@SerializedName("creator")
                   var creatorUrl: String? = null,
                   @SerializedName("myvote")
                   var myvoteUrl: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes creatorUrl then myvoteUrl; createFromParcel reads them in the same order, so the two
     * methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(creatorUrl)
        dest.writeString(myvoteUrl)
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android's Parcelable
     * lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<BeeWorksVote> {
        override fun createFromParcel(parcel: Parcel): BeeWorksVote {
            return BeeWorksVote(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BeeWorksVote?> {
            return arrayOfNulls(size)
        }
    }
}
